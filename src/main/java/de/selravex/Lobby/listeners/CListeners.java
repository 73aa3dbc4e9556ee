package de.selravex.Lobby.listeners;

import org.bukkit.event.Listener;

/**
 * Registered by Load beside the other listeners; it has no event handlers.
 */
public class CListeners implements Listener {

}
