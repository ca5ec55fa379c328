/*
 * Plays text worlds through Main.play: lines place tagged blocks, tool sets the held stack's uses
 * and break reports how many blocks vanished, so each test checks what one break takes along with
 * it.
 */
package com.example.veintreeforge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.server.Main;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BreakHandlerTest {
    @BeforeClass
    public static void loadMod() {
        // Ahead of the mod, so that it sees the breaks this cancels.
        MinecraftForge.EVENT_BUS.register(new BreakHandlerTest());
        new VeinTreeForgeMod();
    }

    @SubscribeEvent
    public void cancelBreaksAtTheFloor(BlockEvent.BreakEvent event) {
        // Assigns on every break, so breaks away from y -64 are left uncanceled.
        event.canceled = event.getPos().m_123342_() == -64;
    }

    @Test
    public void breakingALogFellsTheConnectedLogsThroughCornerDiagonalsEvenIfItIsAnOre() {
        // Blocks are shared by name, so the odd at 1 2 1 carries logs too and is reached
        // diagonally from 0 1 0.
        assertEquals("broke 3 blocks\n0 2 0 leaves\n5 0 0 oak\n", Main.play("0 0 0 odd minecraft:logs forge:ores\n"
                + "0 1 0 oak minecraft:logs\n1 2 1 odd\n0 2 0 leaves\n5 0 0 oak\nbreak 0 0 0"));
    }

    @Test
    public void breakingAnOreMinesOnlyThatOreForEitherOreTag() {
        // The irons touch only at a corner; the copper beside 0 0 0 stays until its own break.
        assertEquals("broke 2 blocks\nbroke 2 blocks\n", Main.play("0 0 0 iron forge:ores\n1 1 1 iron\n"
                + "0 0 1 copper c:ores\n0 0 2 copper\nbreak 0 0 0\nbreak 0 0 1"));
    }

    @Test
    public void chainsStopAtTheirCapsOrWhenTheHeldToolBreaks() {
        StringBuilder world = new StringBuilder();
        // Lays 300 of each kind on a 20 by 15 grid, more than any chain here breaks.
        for (int x = 0; x < 300; x++) {
            String xy = x % 20 + " " + x / 20;
            world.append(xy + " 0 iron forge:ores\n" + xy + " 5 oak minecraft:logs\n" + xy + " 9 gold c:ores\n");
        }
        assertTrue(Main.play(world + "break 0 0 0\nbreak 0 0 5\ntool 3\nbreak 0 0 9")
                .startsWith("broke 65 blocks\nbroke 257 blocks\nbroke 4 blocks\n"));
    }

    @Test
    public void aCanceledBreakOrAnotherBlockChainsNothing() {
        // Stone breaks alone, being untagged, though the same block sits above it.
        assertTrue(Main.play("0 -64 0 iron forge:ores\n0 -63 0 iron\n0 0 0 stone\n0 1 0 stone\nbreak 0 -64 0\n"
                + "break 0 0 0").startsWith("broke 0 blocks\nbroke 1 blocks\n"));
    }
}
