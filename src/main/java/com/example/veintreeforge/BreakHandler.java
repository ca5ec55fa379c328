/*
 * Chains extra block breaks when a server player breaks a block whose state matches the tag tested
 * as isLog or either ore tag. A breadth-first search over the 26 surrounding positions collects
 * connected matching blocks, and each is passed to m_9280_ on player.f_8941_. For isLog the chain
 * takes any block in that tag, up to 256. For ores it takes only the exact same Block, up to 64. A
 * per-player UUID set makes the break events raised by those chained breaks return early, so they
 * start no nested chains.
 */
package com.example.veintreeforge;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BreakHandler {
    private static final int MAX_VEIN_SIZE = 64;
    private static final int MAX_TREE_SIZE = 256;

    /**
     * Both the forge and c namespaces are checked, so an ore tagged under either one starts a
     * vein.
     */
    private static final TagKey<Block> FORGE_ORES =
            TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "ores"));
    private static final TagKey<Block> COMMON_ORES =
            TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("c", "ores"));

    /**
     * Built once: the 3x3x3 cube minus its centre, 26 offsets, so diagonal neighbours count as
     * connected.
     */
    private static final BlockPos[] NEIGHBOR_OFFSETS = buildNeighborOffsets();
    // Players whose chain break is in progress; the extra breaks fire break events again.
    private static final Set<UUID> PROCESSING = new HashSet<>();

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // A break that something else already cancelled starts no chain.
        if (event.isCanceled()) {
            return;
        }

        Player player = event.getPlayer();
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }

        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        UUID id = player.m_20148_();
        // Chained breaks re-enter this method for the same player; returning here stops them
        // recursing.
        if (PROCESSING.contains(id)) {
            return;
        }

        // isLog is checked first, so a state in both the log and ore tags is handled as a tree.
        boolean isLog = state.m_204336_(BlockTags.f_13106_);
        boolean isOre = state.m_204336_(FORGE_ORES) || state.m_204336_(COMMON_ORES);
        if (!isLog && !isOre) {
            return;
        }

        PROCESSING.add(id);
        try {
            if (isLog) {
                harvestTree(serverLevel, pos, serverPlayer);
            } else {
                veinMine(serverLevel, pos, state.m_60734_(), serverPlayer);
            }
        } finally {
            PROCESSING.remove(id);
        }
    }

    private void veinMine(ServerLevel level, BlockPos origin, Block targetBlock, ServerPlayer player) {
        // The match uses Block identity, so a vein of one ore type never spreads into a different
        // ore.
        List<BlockPos> toBreak = floodFill(
                level,
                origin,
                state -> state.m_60734_() == targetBlock,
                MAX_VEIN_SIZE);
        breakAll(level, player, toBreak);
    }

    private void harvestTree(ServerLevel level, BlockPos origin, ServerPlayer player) {
        List<BlockPos> toBreak = floodFill(
                level,
                origin,
                state -> state.m_204336_(BlockTags.f_13106_),
                MAX_TREE_SIZE);
        breakAll(level, player, toBreak);
    }

    /**
     * The origin is marked visited but never added to found, so it is never in the result; the
     * event's own break handles it. Because the search is breadth-first, the nearest matches are
     * collected first, and the result holds at most cap positions.
     */
    private List<BlockPos> floodFill(ServerLevel level, BlockPos origin, StateMatcher matcher, int cap) {
        Set<BlockPos> visited = new HashSet<>();
        Deque<BlockPos> queue = new ArrayDeque<>();
        List<BlockPos> found = new ArrayList<>();

        visited.add(origin);
        queue.add(origin);

        while (!queue.isEmpty() && found.size() < cap) {
            BlockPos current = queue.poll();
            for (BlockPos offset : NEIGHBOR_OFFSETS) {
                BlockPos next = current.m_7918_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_());
                // visited.add returns false for repeats, so each position is read once, including
                // positions that do not match.
                if (visited.add(next)) {
                    BlockState state = level.m_8055_(next);
                    if (matcher.matches(state)) {
                        found.add(next);
                        queue.add(next);
                        // This leaves only the inner loop; the while condition then sees
                        // found.size() == cap and ends the search.
                        if (found.size() >= cap) {
                            break;
                        }
                    }
                }
            }
        }

        return found;
    }

    private void breakAll(ServerLevel level, ServerPlayer player, List<BlockPos> positions) {
        for (BlockPos pos : positions) {
            // The held stack is read again on each iteration because earlier breaks can change or
            // empty it.
            ItemStack tool = player.m_21205_();
            boolean hadTool = !tool.m_41619_();
            // The state is read again here because an earlier break in this loop may already have
            // changed this position.
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) {
                continue;
            }
            player.f_8941_.m_9280_(pos);

            // Stops only when the stack was not empty before this break and is afterwards. If
            // it was already empty at the start, this check never stops the loop.
            if (hadTool && player.m_21205_().m_41619_()) {
                break;
            }
        }
    }

    /**
     * Only the all-zero offset is skipped, so 27 - 1 = 26 offsets are returned.
     */
    private static BlockPos[] buildNeighborOffsets() {
        List<BlockPos> offsets = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) {
                        continue;
                    }
                    offsets.add(new BlockPos(dx, dy, dz));
                }
            }
        }
        return offsets.toArray(new BlockPos[0]);
    }

    private interface StateMatcher {
        boolean matches(BlockState state);
    }
}
