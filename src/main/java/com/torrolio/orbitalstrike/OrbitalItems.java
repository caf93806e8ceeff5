/*
 * Builds and reads the mod's strike items: each is a fishing rod whose custom data holds a
 * shot-type id, a random per-item UUID, an optional infinity flag and type-specific parameters.
 * The create methods set the name, the lore and the durability (either one use left or
 * unbreakable) and then write the tag. The later shot types share that work through
 * createOrbitalItem, which merges an extra tag over the base keys. Readers recognise an item by
 * its type and UUID keys, map the type string back through OrbitalType.fromId, and fetch
 * parameters with getters that fall back to a default when the data or key is absent. applySlam
 * and createStabItem add flags on top of an existing stack or tag.
 */
package com.torrolio.orbitalstrike;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;

/**
 * Orbital Strike mod items.
 * Each item is a fishing rod with specific ShotType stored in CustomData.
 */
public class OrbitalItems {

    // NBT/CustomData keys
    public static final String ORBITAL_KEY = "OrbPlus";
    /**
     * Keys inside the item's custom data tag. Creators write and getters read under these exact
     * names, so renaming one makes stacks already holding the old key read as defaults.
     */
    public static final String TYPE_KEY = "ShotType";
    public static final String UUID_KEY = "Uid";
    public static final String RINGS_KEY = "RingCount";
    public static final String WOLF_COUNT_KEY = "PackSize";
    public static final String INFINITY_KEY = "Infinite";
    public static final String ARROW_COUNT_KEY = "Projectiles";
    public static final String SPREAD_RADIUS_KEY = "Spread";
    public static final String STASIS_X_KEY = "WarpX";
    public static final String STASIS_Y_KEY = "WarpY";
    public static final String STASIS_Z_KEY = "WarpZ";
    public static final String SIZE_KEY = "Scale";
    public static final String INNER_RADIUS_KEY = "RadiusMin";
    public static final String OUTER_RADIUS_KEY = "RadiusMax";
    public static final String LENGTH_KEY = "Len";
    public static final String WIDTH_KEY = "Thickness";
    public static final String SPACING_KEY = "Gap";
    public static final String TURNS_KEY = "Rotations";
    public static final String REVERSE_KEY = "Invert";
    public static final String TEXT_CONTENT_KEY = "Message";
    public static final String GOLEM_COUNT_KEY = "GolemAmount";
    public static final String DIRECTION_KEY = "Heading";
    public static final String MODE_KEY = "Mode";
    public static final String STAB_FLAG_KEY = "Penetrate";
    public static final String SLAM_KEY = "Slam";

    /**
     * The lowercase id, not the enum name, is what gets stored under TYPE_KEY. Ids must stay
     * unique and unchanged: fromId returns the first match, and a stored id with no match reads
     * back as null.
     */
    public enum OrbitalType {
        STAB("stab"),
        NUKE("nuke"),
        WOLF("wolf"),
        STASIS("stasis"),
        STASIS_AIM("stasis_aim"),
        RAILGUN("railgun"),
        COMPRESSED_NUKE("compressed_nuke"),
        CROSS("cross"),
        X_SHOT("x_shot"),
        RING("ring"),
        LINE("line"),
        HEXAGON("hexagon"),
        PENTAGON("pentagon"),
        STAR("star"),
        STAR_OF_DAVID("star_of_david"),
        HEART("heart"),
        SCATTER("scatter"),
        GRID("grid"),
        TEXT("text"),
        GOLEM("golem"),
        WITHER("wither"),
        CLUSTER("cluster"),
        WITHER_SKULL("wither_skull");

        private final String id;

        OrbitalType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * Linear scan over values(). It returns null for an unknown, empty or null id, because
         * equals with a null argument is false, so callers must null-check the result.
         */
        public static OrbitalType fromId(String id) {
            for (OrbitalType type : values()) {
                if (type.id.equals(id)) {
                    return type;
                }
            }
            return null;
        }
    }

    // Component helper methods
    private static MutableComponent text(String value) {
        return Component.literal(value);
    }

    private static void setCustomName(ItemStack stack, String name) {
        // Stores the name as a plain literal component, replacing any earlier custom name on the
        // stack.
        stack.set(DataComponents.CUSTOM_NAME, text(name));
    }

    private static void setDurabilityOneUse(ItemStack stack) {
        // A fishing rod has 64 durability, so damage 63 leaves exactly one use before the rod
        // breaks; this is how non-infinite items become single-shot.
        stack.set(DataComponents.DAMAGE, 63);
    }

    private static void setUnbreakable(ItemStack stack) {
        // Marks the stack unbreakable with the unit value; the infinite variants use this instead
        // of the damage value.
        stack.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
    }

    private static void setLore(ItemStack stack, Component... lines) {
        // Replaces any existing lore with the given lines, kept in the order passed.
        stack.set(DataComponents.LORE, new ItemLore(List.of(lines), List.of()));
    }

    private static void setCustomNbt(ItemStack stack, CompoundTag nbt) {
        // Replaces the whole custom data component, so callers must pass the complete tag and not
        // only the keys they changed.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(nbt));
    }

    private static CompoundTag getCustomNbt(ItemStack stack) {
        // A stack with no custom data gives null here, and every reader below checks for that
        // before reading keys.
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return null;
        }
        return customData.copyTag();
    }

    // NBT helper methods
    private static String tagString(CompoundTag nbt, String key) {
        // An absent key reads as the empty string. fromId turns that into null, and getStringParam
        // turns it into its default.
        return nbt.getString(key).orElse("");
    }

    private static int tagInt(CompoundTag nbt, String key, int def) {
        // An absent key yields the caller's default; for example, getRings on a tag without
        // RingCount gives 3.
        return nbt.getInt(key).orElse(def);
    }

    private static double tagDouble(CompoundTag nbt, String key, double def) {
        return nbt.getDouble(key).orElse(def);
    }

    private static boolean tagBoolean(CompoundTag nbt, String key) {
        // An absent flag reads as false, which is why the creators write INFINITY_KEY only when it
        // is true.
        return nbt.getBoolean(key).orElse(false);
    }

    // Item creation methods
    public static ItemStack createStabShot(boolean infinity) {
        // Non-infinite stacks get one use left. Infinite ones are made unbreakable instead, and
        // both the name suffix and the INFINITY_KEY flag mark them.
        ItemStack stack = new ItemStack(Items.FISHING_ROD);
        if (!infinity) {
            setDurabilityOneUse(stack);
        } else {
            setUnbreakable(stack);
        }
        setCustomName(stack, "Stab Shot" + (infinity ? " (∞)" : ""));
        // When the item is not infinite, the third lore line is an empty component rather than
        // being left out.
        setLore(stack,
            text("Vertical TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Cast to strike at facing block").withStyle(ChatFormatting.GRAY),
            infinity ? text("Unbreakable (∞)").withStyle(ChatFormatting.AQUA) : text("")
        );

        CompoundTag nbt = new CompoundTag();
        nbt.putString(TYPE_KEY, OrbitalType.STAB.getId());
        // A fresh random UUID is generated per created stack, so two stacks built with identical
        // arguments still carry different data.
        nbt.putString(UUID_KEY, UUID.randomUUID().toString());
        if (infinity) {
            nbt.putBoolean(INFINITY_KEY, true);
        }
        setCustomNbt(stack, nbt);
        return stack;
    }

    public static ItemStack createNukeShot(int rings, boolean infinity) {
        // Delegates with mode 0, which adds no name suffix and leaves MODE_KEY out of the tag.
        return createNukeShot(rings, 0, infinity);
    }

    public static ItemStack createNukeShot(int rings, int mode, boolean infinity) {
        String[] modeNames = {"", " (Inward)", " (Outward)"};
        // Mode 1 gives " (Inward)" and mode 2 gives " (Outward)"; mode 0 or any out-of-range value
        // gives no suffix. Example: rings 4, mode 2, not infinite gives the name "Nuke Shot
        // (Outward)" and the lore line "Rings: 4 Mode: (Outward)" after trim drops the leading
        // space.
        String modeSuffix = (mode >= 0 && mode < modeNames.length) ? modeNames[mode] : "";
        ItemStack stack = new ItemStack(Items.FISHING_ROD);
        if (!infinity) {
            setDurabilityOneUse(stack);
        } else {
            setUnbreakable(stack);
        }
        setCustomName(stack, "Nuke Shot" + modeSuffix + (infinity ? " (∞)" : ""));
        setLore(stack,
            text("Circular TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Rings: " + rings + (mode > 0 ? " Mode: " + modeSuffix.trim() : "")).withStyle(ChatFormatting.DARK_GRAY),
            text("Cast to strike at facing block").withStyle(ChatFormatting.GRAY)
        );

        CompoundTag nbt = new CompoundTag();
        nbt.putString(TYPE_KEY, OrbitalType.NUKE.getId());
        nbt.putString(UUID_KEY, UUID.randomUUID().toString());
        nbt.putInt(RINGS_KEY, rings);
        // Mode 0 is not written, so a missing MODE_KEY stands for mode 0 only when readers default
        // it to 0.
        if (mode != 0) nbt.putInt(MODE_KEY, mode);
        if (infinity) {
            nbt.putBoolean(INFINITY_KEY, true);
        }
        setCustomNbt(stack, nbt);
        return stack;
    }

    public static ItemStack createWolfShot(int count, boolean infinity) {
        ItemStack stack = new ItemStack(Items.FISHING_ROD);
        if (!infinity) {
            setDurabilityOneUse(stack);
        } else {
            setUnbreakable(stack);
        }
        setCustomName(stack, "Orbital Wolf" + (infinity ? " (∞)" : ""));
        setLore(stack,
            text("Summon a wolf army").withStyle(ChatFormatting.DARK_GRAY),
            text("Wolves: " + count).withStyle(ChatFormatting.DARK_GRAY),
            text("Cast to summon").withStyle(ChatFormatting.GRAY)
        );

        CompoundTag nbt = new CompoundTag();
        nbt.putString(TYPE_KEY, OrbitalType.WOLF.getId());
        nbt.putString(UUID_KEY, UUID.randomUUID().toString());
        // The pack size is stored as given; getWolfCount falls back to 10 when the key is missing.
        nbt.putInt(WOLF_COUNT_KEY, count);
        if (infinity) {
            nbt.putBoolean(INFINITY_KEY, true);
        }
        setCustomNbt(stack, nbt);
        return stack;
    }

    public static ItemStack createStasisShot(int x, int y, int z, boolean infinity) {
        ItemStack stack = new ItemStack(Items.FISHING_ROD);
        if (!infinity) {
            setDurabilityOneUse(stack);
        } else {
            setUnbreakable(stack);
        }
        setCustomName(stack, "Stasis" + (infinity ? " (∞)" : ""));
        setLore(stack,
            text("Teleport to coordinate").withStyle(ChatFormatting.DARK_GRAY),
            text("Location: " + x + ", " + y + ", " + z).withStyle(ChatFormatting.GRAY)
        );

        CompoundTag nbt = new CompoundTag();
        nbt.putString(TYPE_KEY, OrbitalType.STASIS.getId());
        nbt.putString(UUID_KEY, UUID.randomUUID().toString());
        // The target coordinates are stored as three separate ints, which getStasisX, getStasisY
        // and getStasisZ read back with 0 as the fallback.
        nbt.putInt(STASIS_X_KEY, x);
        nbt.putInt(STASIS_Y_KEY, y);
        nbt.putInt(STASIS_Z_KEY, z);
        if (infinity) {
            nbt.putBoolean(INFINITY_KEY, true);
        }
        setCustomNbt(stack, nbt);
        return stack;
    }

    public static ItemStack createStasisAimShot(boolean infinity) {
        ItemStack stack = new ItemStack(Items.FISHING_ROD);
        if (!infinity) {
            setDurabilityOneUse(stack);
        } else {
            setUnbreakable(stack);
        }
        setCustomName(stack, "Stasis Aim" + (infinity ? " (∞)" : ""));
        setLore(stack,
            text("Teleport to facing block").withStyle(ChatFormatting.DARK_GRAY),
            text("Cast to teleport").withStyle(ChatFormatting.GRAY)
        );

        CompoundTag nbt = new CompoundTag();
        nbt.putString(TYPE_KEY, OrbitalType.STASIS_AIM.getId());
        nbt.putString(UUID_KEY, UUID.randomUUID().toString());
        if (infinity) {
            nbt.putBoolean(INFINITY_KEY, true);
        }
        setCustomNbt(stack, nbt);
        return stack;
    }

    public static ItemStack createRailgun(int arrowCount, double spreadRadius, boolean infinity) {
        ItemStack stack = new ItemStack(Items.FISHING_ROD);
        if (!infinity) {
            setDurabilityOneUse(stack);
        } else {
            setUnbreakable(stack);
        }
        setCustomName(stack, "Railgun" + (infinity ? " (∞)" : ""));
        setLore(stack,
            text("High-velocity arrow barrage").withStyle(ChatFormatting.DARK_GRAY),
            text("Arrows: " + arrowCount).withStyle(ChatFormatting.DARK_GRAY),
            text("Cast to fire from above").withStyle(ChatFormatting.GRAY)
        );

        CompoundTag nbt = new CompoundTag();
        nbt.putString(TYPE_KEY, OrbitalType.RAILGUN.getId());
        nbt.putString(UUID_KEY, UUID.randomUUID().toString());
        nbt.putInt(ARROW_COUNT_KEY, arrowCount);
        // The spread is stored as a double, and only the arrow count appears in the lore. The
        // getters default to 64 arrows and a 3.0 spread.
        nbt.putDouble(SPREAD_RADIUS_KEY, spreadRadius);
        if (infinity) {
            nbt.putBoolean(INFINITY_KEY, true);
        }
        setCustomNbt(stack, nbt);
        return stack;
    }

    // Static utility methods
    public static boolean isOrbitalItem(ItemStack stack) {
        // The cheap checks come first: an empty stack or any item other than a fishing rod is
        // rejected before the custom data is read.
        if (stack.isEmpty()) return false;
        if (!stack.is(Items.FISHING_ROD)) return false;

        CompoundTag nbt = getCustomNbt(stack);
        if (nbt == null) return false;

        // Only the presence of both keys is checked, not their values. A tag with an unknown type
        // id therefore passes here, while getOrbitalType returns null for it.
        return nbt.contains(TYPE_KEY) && nbt.contains(UUID_KEY);
    }

    public static OrbitalType getOrbitalType(ItemStack stack) {
        // Does not check emptiness or item type; it relies only on the custom data, so it is
        // usually paired with isOrbitalItem.
        CompoundTag nbt = getCustomNbt(stack);
        if (nbt == null) return null;

        String type = tagString(nbt, TYPE_KEY);
        return OrbitalType.fromId(type);
    }

    public static String getItemUUID(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        if (nbt == null) return null;
        // Returns null when there is no custom data, but the empty string when custom data exists
        // without the UUID key.
        return tagString(nbt, UUID_KEY);
    }

    public static int getRings(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        // Falls back to 3 rings whether the custom data or only the key is missing.
        return nbt != null ? tagInt(nbt, RINGS_KEY, 3) : 3;
    }

    public static int getWolfCount(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        return nbt != null ? tagInt(nbt, WOLF_COUNT_KEY, 10) : 10;
    }

    public static boolean isInfinity(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        // Returns true only when the flag is stored and true; no data or no key means the item is
        // finite.
        return nbt != null && tagBoolean(nbt, INFINITY_KEY);
    }

    public static int getArrowCount(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        // Falls back to 64 arrows when nothing is stored.
        return nbt != null ? tagInt(nbt, ARROW_COUNT_KEY, 64) : 64;
    }

    public static double getSpreadRadius(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        // Falls back to a spread of 3.0 when nothing is stored.
        return nbt != null ? tagDouble(nbt, SPREAD_RADIUS_KEY, 3.0) : 3.0;
    }

    public static int getStasisX(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        // Missing coordinates read as 0, the same as a stored 0, so the two cannot be told apart
        // here.
        return nbt != null ? tagInt(nbt, STASIS_X_KEY, 0) : 0;
    }

    public static int getStasisY(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        return nbt != null ? tagInt(nbt, STASIS_Y_KEY, 0) : 0;
    }

    public static int getStasisZ(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        return nbt != null ? tagInt(nbt, STASIS_Z_KEY, 0) : 0;
    }

    // Generic parameter accessors
    public static int getIntParam(ItemStack stack, String key, int def) {
        CompoundTag nbt = getCustomNbt(stack);
        // Generic readers for any key, including the literal-string keys used by the cluster and
        // wither skull items; the caller supplies the default.
        return nbt != null ? tagInt(nbt, key, def) : def;
    }

    public static double getDoubleParam(ItemStack stack, String key, double def) {
        CompoundTag nbt = getCustomNbt(stack);
        return nbt != null ? tagDouble(nbt, key, def) : def;
    }

    public static String getStringParam(ItemStack stack, String key, String def) {
        CompoundTag nbt = getCustomNbt(stack);
        if (nbt == null) return def;
        String val = tagString(nbt, key);
        // An empty stored string is treated like a missing one and returns def.
        return val.isEmpty() ? def : val;
    }

    public static boolean getBoolParam(ItemStack stack, String key) {
        CompoundTag nbt = getCustomNbt(stack);
        return nbt != null && tagBoolean(nbt, key);
    }

    /**
     * Shared builder for the later shot types. It applies the same durability, name suffix and
     * base keys as the hand-written creators, and takes the lore and the type-specific keys from
     * the caller.
     */
    private static ItemStack createOrbitalItem(OrbitalType type, String displayName, boolean infinity,
            CompoundTag extraNbt, Component... loreLines) {
        ItemStack stack = new ItemStack(Items.FISHING_ROD);
        if (!infinity) {
            setDurabilityOneUse(stack);
        } else {
            setUnbreakable(stack);
        }
        setCustomName(stack, displayName + (infinity ? " (∞)" : ""));
        setLore(stack, loreLines);

        CompoundTag nbt = new CompoundTag();
        nbt.putString(TYPE_KEY, type.getId());
        nbt.putString(UUID_KEY, UUID.randomUUID().toString());
        if (infinity) {
            nbt.putBoolean(INFINITY_KEY, true);
        }
        if (extraNbt != null) {
            // The merge runs after the base keys are written, so a key in extraNbt with the same
            // name as a base key replaces its value. A null extraNbt leaves only the base keys.
            nbt.merge(extraNbt);
        }
        setCustomNbt(stack, nbt);
        return stack;
    }

    public static ItemStack createCompressedNuke(int rings, boolean infinity) {
        return createCompressedNuke(rings, 0, infinity);
    }

    public static ItemStack createCompressedNuke(int rings, int mode, boolean infinity) {
        String[] modeNames = {"", " (Inward)", " (Outward)"};
        // Uses the same mode-to-suffix mapping and the same omission of mode 0 as createNukeShot.
        String modeSuffix = (mode >= 0 && mode < modeNames.length) ? modeNames[mode] : "";
        CompoundTag extra = new CompoundTag();
        extra.putInt(RINGS_KEY, rings);
        if (mode != 0) extra.putInt(MODE_KEY, mode);
        return createOrbitalItem(OrbitalType.COMPRESSED_NUKE, "Compressed Nuke" + modeSuffix, infinity, extra,
            text("Organized circular TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Rings: " + rings + (mode > 0 ? " Mode: " + modeSuffix.trim() : "")).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createCrossShot(int armLength, int width, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        // The arm length is stored under SIZE_KEY rather than a dedicated key, with the width
        // under WIDTH_KEY.
        extra.putInt(SIZE_KEY, armLength);
        extra.putInt(WIDTH_KEY, width);
        return createOrbitalItem(OrbitalType.CROSS, "Cross Shot", infinity, extra,
            text("Cross-shaped TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Arm: " + armLength + " Width: " + width).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createXShot(int armLength, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        extra.putInt(SIZE_KEY, armLength);
        return createOrbitalItem(OrbitalType.X_SHOT, "X Shot", infinity, extra,
            text("Diagonal cross TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Arm: " + armLength).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createRingShot(int innerRadius, int outerRadius, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        // Both radii are stored exactly as passed, under RadiusMin and RadiusMax.
        extra.putInt(INNER_RADIUS_KEY, innerRadius);
        extra.putInt(OUTER_RADIUS_KEY, outerRadius);
        return createOrbitalItem(OrbitalType.RING, "Ring Shot", infinity, extra,
            text("Donut-shaped TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Inner: " + innerRadius + " Outer: " + outerRadius).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createLineShot(int length, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        extra.putInt(LENGTH_KEY, length);
        return createOrbitalItem(OrbitalType.LINE, "Line Shot", infinity, extra,
            text("Linear TNT trench").withStyle(ChatFormatting.DARK_GRAY),
            text("Length: " + length).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createHexagonShot(int size, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        extra.putInt(SIZE_KEY, size);
        return createOrbitalItem(OrbitalType.HEXAGON, "Hexagon Shot", infinity, extra,
            text("Hexagonal TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Size: " + size).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createPentagonShot(int size, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        extra.putInt(SIZE_KEY, size);
        return createOrbitalItem(OrbitalType.PENTAGON, "Pentagon Shot", infinity, extra,
            text("Pentagonal TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Size: " + size).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createStarShot(int armLength, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        extra.putInt(SIZE_KEY, armLength);
        return createOrbitalItem(OrbitalType.STAR, "Star Shot", infinity, extra,
            text("5-pointed star TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Arm: " + armLength).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createStarOfDavidShot(int size, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        extra.putInt(SIZE_KEY, size);
        return createOrbitalItem(OrbitalType.STAR_OF_DAVID, "Star of David Shot", infinity, extra,
            text("Hexagram TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Size: " + size).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createHeartShot(int size, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        extra.putInt(SIZE_KEY, size);
        return createOrbitalItem(OrbitalType.HEART, "Heart Shot", infinity, extra,
            text("Heart-shaped TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Size: " + size).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createScatterShot(int radius, int clusterCount, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        // Reuses shared keys: the radius goes under SIZE_KEY and the cluster count under
        // RINGS_KEY, so readers of SCATTER items must look them up there.
        extra.putInt(SIZE_KEY, radius);
        extra.putInt(RINGS_KEY, clusterCount);
        return createOrbitalItem(OrbitalType.SCATTER, "Scatter Shot", infinity, extra,
            text("Carpet bombing").withStyle(ChatFormatting.DARK_GRAY),
            text("Radius: " + radius + " Clusters: " + clusterCount).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createGridShot(int size, int spacing, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        extra.putInt(SIZE_KEY, size);
        extra.putInt(SPACING_KEY, spacing);
        return createOrbitalItem(OrbitalType.GRID, "Grid Shot", infinity, extra,
            text("Grid-pattern TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("Size: " + size + " Spacing: " + spacing).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createTextShot(String content, int size, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        // The content is stored verbatim under Message and shown in quotes in the lore alongside
        // the size.
        extra.putString(TEXT_CONTENT_KEY, content);
        extra.putInt(SIZE_KEY, size);
        return createOrbitalItem(OrbitalType.TEXT, "Text Shot", infinity, extra,
            text("Text-shaped TNT bombardment").withStyle(ChatFormatting.DARK_GRAY),
            text("\"" + content + "\" Size: " + size).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createGolemShot(int count, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        extra.putInt(GOLEM_COUNT_KEY, count);
        return createOrbitalItem(OrbitalType.GOLEM, "Orbital Golem", infinity, extra,
            text("Summon an iron golem army").withStyle(ChatFormatting.DARK_GRAY),
            text("Golems: " + count).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createClusterShot(int clusterCount, int radius, int rings, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        // These keys are literal strings with no constant above, so readers must repeat the exact
        // spelling, for example getIntParam(stack, "ClusterCount", def).
        extra.putInt("ClusterCount", clusterCount);
        extra.putInt("ClusterRadius", radius);
        extra.putInt(RINGS_KEY, rings);
        return createOrbitalItem(OrbitalType.CLUSTER, "Cluster Strike", infinity, extra,
            text("Multi-point TNT carpet bombing").withStyle(ChatFormatting.DARK_GRAY),
            text("Clusters: " + clusterCount + " Radius: " + radius + " Rings: " + rings).withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    public static ItemStack createWitherShot(boolean infinity) {
        // Passes a null extra tag, so the item carries only the type, UUID and optional infinity
        // keys.
        return createOrbitalItem(OrbitalType.WITHER, "Orbital Wither", infinity, null,
            text("Summon the Wither").withStyle(ChatFormatting.DARK_RED),
            text("EXTREME DANGER").withStyle(ChatFormatting.RED)
        );
    }

    public static ItemStack createWitherSkullShot(int skullCount, int tntHeight, boolean infinity) {
        CompoundTag extra = new CompoundTag();
        // Both keys are literal strings; TntHeight is stored but not shown in the lore.
        extra.putInt("SkullCount", skullCount);
        extra.putInt("TntHeight", tntHeight);
        return createOrbitalItem(OrbitalType.WITHER_SKULL, "Wither Skull Cannon", infinity, extra,
            text("Launches blue wither skulls in a dome").withStyle(ChatFormatting.BLUE),
            text("Skulls: " + skullCount).withStyle(ChatFormatting.GRAY)
        );
    }

    public static ItemStack applySlam(ItemStack stack) {
        CompoundTag nbt = getCustomNbt(stack);
        // A stack without custom data comes back unchanged, with no flag and no renamed title.
        if (nbt == null) return stack;
        nbt.putBoolean(SLAM_KEY, true);
        // The edited tag is written back through setCustomNbt so the Slam flag is actually stored
        // on the stack.
        setCustomNbt(stack, nbt);
        // Appends to the name currently shown, so a stack named "Line Shot (∞)" becomes "Line Shot
        // (∞) (Slam)".
        setCustomName(stack, stack.getHoverName().getString() + " (Slam)");
        return stack;
    }

    public static boolean isSlam(ItemStack stack) {
        // Reads the flag set by applySlam; a stack without it, or without custom data, is not a
        // slam.
        return getBoolParam(stack, SLAM_KEY);
    }

    public static ItemStack createStabItem(OrbitalType baseType, String displayName, boolean infinity,
            CompoundTag extraNbt, Component... loreLines) {
        // A null extraNbt is replaced with a new tag. When a tag is given, the Penetrate flag is
        // written into the caller's own tag before the merge.
        CompoundTag extra = extraNbt != null ? extraNbt : new CompoundTag();
        extra.putBoolean(STAB_FLAG_KEY, true);
        // Any baseType can carry the flag; the item's stored type stays baseType, and only
        // STAB_FLAG_KEY marks it.
        return createOrbitalItem(baseType, displayName, infinity, extra, loreLines);
    }
}
