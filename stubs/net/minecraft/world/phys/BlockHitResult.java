// Stand-in for Minecraft (net.minecraft), which no registry here serves: a plain stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** A ray cast's result: the block it stopped on, or on a miss the block at the ray's end. */
public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;

    public BlockHitResult(Type type, BlockPos blockPos) {
        super(type);
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
