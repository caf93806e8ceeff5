// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.phys;

/** What a ray cast found. */
public class HitResult {
    public enum Type {
        MISS, BLOCK
    }

    private final Type type;

    protected HitResult(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
