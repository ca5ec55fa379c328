// Stand-in for the game's start.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;

import com.example.veintreeforge.VeinTreeForgeMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class Main {
    /**
     * Unlike the game's entry point, which starts a server, this plays a text world read from
     * standard input.
     */
    public static void main(String[] args) throws Exception {
        // The mod is constructed by hand here, where the loader would build the @Mod class itself.
        new VeinTreeForgeMod();
        System.out.print(play(new String(System.in.readAllBytes())));
    }

    public static String play(String world) {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        Map<String, Block> blocks = new HashMap<>();
        StringBuilder out = new StringBuilder();
        for (String line : world.split("\n")) {
            Scanner words = new Scanner(line);
            String first = words.hasNext() ? words.next() : "";
            if (first.equals("tool")) {
                player.mainHand = new ItemStack(words.nextInt());
            } else if (first.equals("break")) {
                int before = level.blocks.size();
                player.f_8941_.m_9280_(new BlockPos(words.nextInt(), words.nextInt(), words.nextInt()));
                out.append("broke " + (before - level.blocks.size()) + " blocks\n");
            } else if (!first.isEmpty()) {
                BlockPos pos = new BlockPos(Integer.parseInt(first), words.nextInt(), words.nextInt());
                Block block = blocks.computeIfAbsent(words.next(), name -> new Block(name, new HashSet<>()));
                while (words.hasNext()) {
                    String[] tag = words.next().split(":");
                    block.tags().add(new TagKey<>(Registries.f_256747_, new ResourceLocation(tag[0], tag[1])));
                }
                level.blocks.put(pos, block);
            }
        }
        level.blocks.forEach((pos, block) -> out.append(
                pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " " + block.name() + "\n"));
        return out.toString();
    }
}
