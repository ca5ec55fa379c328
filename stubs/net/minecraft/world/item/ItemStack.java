// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public int uses;

    public ItemStack(int uses) {
        this.uses = uses;
    }

    public boolean m_41619_() {
        return uses <= 0;
    }
}
