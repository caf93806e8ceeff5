// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Unit;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;

/**
 * Only five of the game's component types, as plain records that are not registered.
 */
public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    public static final DataComponentType<Unit> UNBREAKABLE = new DataComponentType<>("unbreakable");
    public static final DataComponentType<ItemLore> LORE = new DataComponentType<>("lore");
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("custom_data");

    private DataComponents() {
    }
}
