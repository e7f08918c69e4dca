// Stand-in for a renamed media-player internal: the player of a media session.
package session;

import player.PlayerEvents;

public class SessionPlayer {
    public boolean flagEnabled;
    public final PlayerEvents events = new PlayerEvents();
}
