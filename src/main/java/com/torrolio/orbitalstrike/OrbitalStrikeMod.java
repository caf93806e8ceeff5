/*
 * Fabric entry point that runs once at mod load. It logs, hooks OrbitalStrikeCommand into command
 * registration, registers FishingRodHandler and installs the volley tick handler.
 */
package com.torrolio.orbitalstrike;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrbitalStrikeMod implements ModInitializer {
    public static final String MOD_ID = "orbitalstrike";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Loading OrbitalStrike+ v1.0.18");
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> OrbitalStrikeCommand.register(dispatcher));
        FishingRodHandler.register();
        // Without this, volley TNT would keep its 1200-tick fuse.
        OrbitalStrikeLogic.registerSlamPhysics();
        LOGGER.info("OrbitalStrike+ ready");
    }
}
