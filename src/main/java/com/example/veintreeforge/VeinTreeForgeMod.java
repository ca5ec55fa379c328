/*
 * Registers a BreakHandler on the Forge event bus when the mod is constructed, so its
 * @SubscribeEvent method receives block-break events.
 */
package com.example.veintreeforge;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(VeinTreeForgeMod.MOD_ID)
public class VeinTreeForgeMod {
    public static final String MOD_ID = "veintreeforge";
    public static final Logger LOGGER = LogUtils.getLogger();

    public VeinTreeForgeMod() {
        LOGGER.info("VeinTree Miner (Forge) initializing - vein mining and tree harvesting are always active.");
        MinecraftForge.EVENT_BUS.register(new BreakHandler());
    }
}
