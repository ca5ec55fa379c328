// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_;
    /**
     * A settable field replaces the game's inventory slot.
     */
    public ItemStack mainHand = new ItemStack(0);

    public ServerPlayer(ServerLevel level) {
        f_8941_ = new ServerPlayerGameMode(level, this);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }
}
