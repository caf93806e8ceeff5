// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Named values; a getter is empty when the key is missing or holds another kind of value. */
public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public Optional<String> getString(String key) {
        return values.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    public Optional<Integer> getInt(String key) {
        return values.get(key) instanceof Number value ? Optional.of(value.intValue()) : Optional.empty();
    }

    public Optional<Double> getDouble(String key) {
        return values.get(key) instanceof Number value ? Optional.of(value.doubleValue()) : Optional.empty();
    }

    public Optional<Boolean> getBoolean(String key) {
        return values.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /** Copies every value of the other tag into this one, replacing values under the same key. */
    public CompoundTag merge(CompoundTag other) {
        values.putAll(other.values);
        return this;
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
