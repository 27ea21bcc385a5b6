package org.bukkit.profile;

import java.net.URL;

/**
 * Stand-in for the Bukkit API's profile textures: the skin's address.
 */
public class PlayerTextures {

    private URL skin;

    public void setSkin(URL skinUrl) {
        skin = skinUrl;
    }
}
