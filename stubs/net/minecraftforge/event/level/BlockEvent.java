// Stand-in for the loader's BlockEvent.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent {
    public static class BreakEvent {
        private final LevelAccessor level;
        private final BlockPos pos;
        private final BlockState state;
        private final Player player;
        /**
         * A public field stands in for the loader's setCanceled, and the loader's experience to
         * drop is left out.
         */
        public boolean canceled;

        public BreakEvent(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
            this.level = level;
            this.pos = pos;
            this.state = state;
            this.player = player;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public Player getPlayer() {
            return player;
        }

        public LevelAccessor getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }

        public BlockState getState() {
            return state;
        }
    }
}
