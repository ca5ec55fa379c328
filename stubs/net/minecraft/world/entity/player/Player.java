// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import java.util.UUID;

public class Player {
    private final UUID uuid = UUID.randomUUID();

    public UUID m_20148_() {
        return uuid;
    }
}
