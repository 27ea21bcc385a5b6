package org.bukkit.inventory.meta;

import org.bukkit.profile.PlayerProfile;

/**
 * Stand-in for the Bukkit API's player head meta: the profile whose skin the head shows.
 */
public class SkullMeta extends ItemMeta {

    private PlayerProfile profile;

    public void setOwnerProfile(PlayerProfile profile) {
        this.profile = profile;
    }
}
