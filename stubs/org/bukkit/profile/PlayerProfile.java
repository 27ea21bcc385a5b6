package org.bukkit.profile;

import java.util.UUID;

/**
 * Stand-in for the Bukkit API's player profile: an id and the textures it carries.
 */
public class PlayerProfile {

    private final UUID uniqueId;
    private final PlayerTextures textures = new PlayerTextures();

    public PlayerProfile(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public PlayerTextures getTextures() {
        return textures;
    }
}
