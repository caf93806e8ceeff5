// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.item;

/** The items the mod names, with their names and the damage at which they break. */
public enum Items {
    FISHING_ROD("Fishing Rod", 64),
    WOLF_ARMOR("Wolf Armor", 64);

    private final String name;
    private final int maxDamage;

    Items(String name, int maxDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
    }

    public String getName() {
        return name;
    }

    public int getMaxDamage() {
        return maxDamage;
    }
}
