// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** A player's 36 slots; slots 0 to 8 are the hotbar, and one of them is selected. */
public class Inventory {
    public static final int SIZE = 36;

    private final ItemStack[] items = new ItemStack[SIZE];
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /** Puts the stack in the first empty slot; false when every slot is full. */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < SIZE; slot++) {
            if (items[slot].isEmpty()) {
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }
}
