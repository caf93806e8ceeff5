// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

/** One item with its data components; it is empty once it has broken. */
public class ItemStack {
    /** What an empty slot holds. */
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Items item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Items item) {
        this(item, 1);
    }

    private ItemStack(Items item, int count) {
        this.item = item;
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public boolean is(Items other) {
        return !isEmpty() && item == other;
    }

    /** The custom name, else the item's own name. */
    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : Component.literal(item.getName());
    }

    /** Adds damage; at the item's maximum the stack breaks and is empty. Unbreakable stacks take none. */
    public void hurtAndBreak(int amount, Player player, InteractionHand hand) {
        if (isEmpty() || get(DataComponents.UNBREAKABLE) != null) {
            return;
        }
        Integer damage = get(DataComponents.DAMAGE);
        int total = (damage == null ? 0 : damage) + amount;
        set(DataComponents.DAMAGE, total);
        if (total >= item.getMaxDamage()) {
            count = 0;
        }
    }
}
