/*
 * Moves players who stop moving to a configured room and lets them return to where they were. Move
 * and join events reset a per-name counter in afkTime, and a repeating task started in onEnable
 * raises it on each run and teleports the player when it reaches 30. The room and each player's
 * return position are kept in the plugin config under "room.*" and "<name>.*", and the config is
 * saved after every change. The afkroom command sets the room, sends the sender or a named player
 * there, or returns the sender to the saved position.
 */
package fr.norsalix.afkroom;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class AfkRoom extends JavaPlugin implements Listener {

	private JavaPlugin instance;
	/**
	 * Keyed by player name; 1 means the player just moved or joined. Names missing from the map
	 * are skipped by the timer until a move or join event adds them.
	 */
	public HashMap<String, Integer> afkTime = new HashMap<String, Integer>();
	
	public void onEnable() {
		getLogger().info("Plugin start correctly");
		
		// copyDefaults merges the bundled default config into the loaded one, and saveConfig
		// writes the result to disk.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		
		instance = this;
		
		scheduler();
		loadEvents();
	}

	public void onDisable() {
		getLogger().info("Plugin stop correctly");
	}
	
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		
		Player p = event.getPlayer();
		
		// Every move event resets the counter to 1, which restarts the count toward the check for
		// 30 in scheduler.
		afkTime.put(p.getName(), 1);
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		
		Player p = event.getPlayer();
		
		afkTime.put(p.getName(), 1);
		
	}
	
	
	/**
	 * loadEvents passes this for both arguments because the class is its own listener.
	 */
	public static void registerEvents(Plugin plugin, Listener listener) {
        Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
    }


	public void loadEvents() {
		registerEvents(this, this);
	}

	/**
	 * Returns true on every path, so Bukkit never shows the command's usage text. Unknown
	 * subcommands do nothing.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You have to be a player to use this command");
		} else {
			if (cmd.getName().equalsIgnoreCase("afkroom")) {
				if (args.length == 0) {
					sender.sendMessage(ChatColor.GREEN + "[AfkRoom] Made by SampleDev");
				} else if (args[0].equalsIgnoreCase("setroom")) {
					Player p = (Player) sender;
					if (p.hasPermission("afkroom.setroom")) {
						// Only the coordinates and the world name are stored. Teleports rebuild
						// the Location without yaw or pitch.
						this.getConfig().set("room.x", p.getLocation().getX());
						this.getConfig().set("room.y", p.getLocation().getY());
						this.getConfig().set("room.z", p.getLocation().getZ());
						this.getConfig().set("room.world", p.getLocation().getWorld().getName());
						this.saveConfig();
						
						sender.sendMessage(ChatColor.GREEN + "[AfkRoom] Room position set !");
					} else {
						p.sendMessage(ChatColor.RED + "[AfkRoom] You don't have permission to use this command");
					}
					
				} else if (args[0].equalsIgnoreCase("tp")) {
					if (sender.hasPermission("afkroom.tp")) {
						// A null room.world is the marker for an unset room. The coordinates are
						// read with getDouble, which gives 0 when missing.
						if (this.getConfig().getString("room.world") == null) {
							sender.sendMessage(ChatColor.RED + "[AfkRoom] Room position not set");
						} else if (args.length == 1) {

							Player p = (Player) sender;
							// This overwrites any saved return position without checking for one,
							// so a second tp while in the room makes the room itself the return
							// point.
							this.getConfig().set(p.getName() + ".x", p.getLocation().getX());
							this.getConfig().set(p.getName() + ".y", p.getLocation().getY());
							this.getConfig().set(p.getName() + ".z", p.getLocation().getZ());
							this.getConfig().set(p.getName() + ".world", p.getLocation().getWorld().getName());
							this.saveConfig();
							
							World w = Bukkit.getServer().getWorld(this.getConfig().getString("room.world"));
							p.teleport(new Location(w, this.getConfig().getDouble("room.x"), this.getConfig().getDouble("room.y"), this.getConfig().getDouble("room.z")));
						} else {


							// The target's location is saved under the target's name, so the
							// target, not the sender, can later use exit.
							Player target = Bukkit.getPlayer(args[1]);
							if (target == null) {
								sender.sendMessage(ChatColor.RED + "[AfkRoom] Could not find " + args[1]);
							} else {
								this.getConfig().set(target.getName() + ".x", target.getLocation().getX());
								this.getConfig().set(target.getName() + ".y", target.getLocation().getY());
								this.getConfig().set(target.getName() + ".z", target.getLocation().getZ());
								this.getConfig().set(target.getName() + ".world", target.getLocation().getWorld().getName());
								this.saveConfig();
								
								World w = Bukkit.getServer().getWorld(this.getConfig().getString("room.world"));
								target.teleport(new Location(w, this.getConfig().getDouble("room.x"), this.getConfig().getDouble("room.y"), this.getConfig().getDouble("room.z")));
							}
						}
					} else {
						sender.sendMessage(ChatColor.RED + "[AfkRoom] You don't have permission to use this command");
					}
				} else if (args[0].equalsIgnoreCase("exit")) {

					Player p = (Player) sender;
					// Without a stored return world, exit does nothing and sends no message.
					if (this.getConfig().getString(p.getName() + ".world") != null) {
						World w = Bukkit.getServer().getWorld(this.getConfig().getString(p.getName() + ".world"));
						p.teleport(new Location(w, this.getConfig().getDouble(p.getName() + ".x"), this.getConfig().getDouble(p.getName() + ".y"), this.getConfig().getDouble(p.getName() + ".z")));
						// Clearing only the world key is enough, because this check and the one in
						// the timer test just that key. The old x, y and z are overwritten on the
						// next save.
						this.getConfig().set(p.getName() + ".world", null);
						this.saveConfig();
					}
				}
			}
		}
		return true;
	}
	
	
	public void scheduler() {
		
		// Runs every second; afkTime counts the seconds since a player's last move
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {

			@Override
			public void run() {

				for (Player all : Bukkit.getOnlinePlayers()) {
					
					if (afkTime.containsKey(all.getName())) {
						
						getLogger().info(all.getName() + " " + afkTime.get(all.getName()));
						// The test is for exactly 30 and the counter keeps rising afterwards, so
						// teleporting happens once per idle period. For example, after a move sets
						// 1, successive runs see 1 to 29, and the next run sees 30, teleports and
						// stores 31.
						if (afkTime.get(all.getName()) == 30 && getConfig().getString("room.world") != null) {
							
							// A return position is saved only if none exists, so a player who is
							// already in the room keeps the first position saved for them.
							if (getConfig().getString(all.getName() + ".world") == null) {
								getConfig().set(all.getName() + ".x", all.getLocation().getX());
								getConfig().set(all.getName() + ".y", all.getLocation().getY());
								getConfig().set(all.getName() + ".z", all.getLocation().getZ());
								getConfig().set(all.getName() + ".world", all.getLocation().getWorld().getName());
								saveConfig();
							}
							
							World w = Bukkit.getServer().getWorld(getConfig().getString("room.world"));
							all.teleport(new Location(w, getConfig().getDouble("room.x"), getConfig().getDouble("room.y"), getConfig().getDouble("room.z")));

							all.sendMessage(ChatColor.YELLOW + "[AfkRoom] You have been teleport to the AfkRoom : /afkroom exit to teleport back in your previous location.");
							
						}
						
						
						
						// The increment comes after the check, so the value a run sees is the
						// number of runs since the last reset, counting this one.
						afkTime.put(all.getName(), afkTime.get(all.getName()) + 1);
							
					}
					
				}

				
				
			}
			
		},0, 20L);
		
		
	}
	
	
	/**
	 * Returns the reference set in onEnable, which is null before onEnable runs.
	 */
	public JavaPlugin getInstance() {
		return this.instance;
	}
	
}
