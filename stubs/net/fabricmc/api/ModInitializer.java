// Stand-in for the Fabric loader (net.fabricmc), which no registry here serves: a plain stand-in.
package net.fabricmc.api;

/** A mod's main entrypoint, named in its fabric.mod.json and called once when the host loads it. */
public interface ModInitializer {
    void onInitialize();
}
