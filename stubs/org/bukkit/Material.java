package org.bukkit;

/**
 * Stand-in for the Bukkit API's materials: the ones the plug-in names.
 */
public enum Material {
    AIR, BEDROCK, BLACK_STAINED_GLASS_PANE, CLOCK, EMERALD, EXPERIENCE_BOTTLE, GREEN_TERRACOTTA,
    OAK_SIGN, PAPER, PLAYER_HEAD, RAIL, RED_TERRACOTTA, SPIDER_EYE;

    /**
     * Returns the material of that exact name, or null when there is none.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
