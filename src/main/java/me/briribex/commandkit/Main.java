package me.briribex.commandkit;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin that heals or feeds players and shows config text; every command it handles
 * reports as handled.
 */
public class Main extends JavaPlugin {

	protected Logger log;
	/**
	 * This is the shared server logger, so this class adds its own name prefix to the enable and
	 * disable lines.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	protected UpdateChecker updateChecker;
	

	@Override
	public void onEnable() {
		
		// get a logger instance
		this.log = getLogger();
		// initialise UpdateChecker
		updateChecker = new UpdateChecker(this, "http://dev.bukkit.org/server-mods/CommandKit/files.rss");
		// check for updates
		if (updateChecker.updateNeeded()) {
			log.info("A new version is available: " + updateChecker.getVersion());
			log.info("Get it from: " + updateChecker.getLink());
		    }
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info("[" + pdfFile.getName() + "]" + " v" + pdfFile.getVersion() + " Has been enabled!" );
		
		// Keys present in the bundled default config but absent from the file on disk are added,
		// and saveConfig writes them out so MOTD and INFO exist.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info("[" + pdfFile.getName() + "]" + " v" + pdfFile.getVersion() + " Has been disabled!" );
		}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this");
			return true;
		}
		    // Declare and define Player here so it can be used by all of the code below
		Player p = (Player)sender;
		    
		    // Is it the bandage Command? (so we know that the user is expecting a response)
		if(cmd.getName().equalsIgnoreCase("bandage")){
		        // User typed the command with no arguments (just "/bandage")
		        // Therefore we presume they were intending on healing themselves
		    if (args.length == 0){
		        // 20 is full health for a default player, ten hearts at two points each.
		        p.setHealth(20);
		         //send a coloured message to the player as feedback
		        p.sendMessage(ChatColor.GOLD +"You have bandaged yourself");
		        
		    // this is now the /bandage <targets name> command
		    } else if(args.length == 1){ 
		        // getPlayer may return null when no online player matches, so the lookup is
		        // checked before use.
		        if (p.getServer().getPlayer(args[0]) != null){
		            Player t = p.getServer().getPlayer(args[0]);
		            t.setHealth(20);
		            p.sendMessage(ChatColor.GOLD +"Your bandage was sent");
		            t.sendMessage(ChatColor.GOLD +"You have been bandaged");
		            //if the server could not find the player we let the user know
		        }else{
		            p.sendMessage(ChatColor.RED + "Player not found");
		        }
		        return true;
		    }
		    // Two or more arguments do nothing but still return true, so Bukkit shows no usage
		    // message.
		    return true;
		}
		//get motd from config
		if(cmd.getName().equalsIgnoreCase("motd")){
			// If MOTD is absent the message reads "null" after the colour code.
			p.sendMessage(ChatColor.GOLD + getConfig().getString("MOTD"));
		}
		//get info from config
		else if(cmd.getName().equalsIgnoreCase("info")){
			p.sendMessage(ChatColor.GOLD +getConfig().getString("INFO"));
		} 
		//display help message
		else if(cmd.getName().equalsIgnoreCase("ckhelp")){
			p.sendMessage(ChatColor.GREEN + "CommandKit v1.0 By Tarrow");
			p.sendMessage(ChatColor.GREEN + "CommandKit provides a set of useful features to enhance your server!");
			p.sendMessage(ChatColor.GREEN + "Please visit the Bukkit page to view commands and permissions");
		}
		//nourish command
		else if(cmd.getName().equalsIgnoreCase("nourish")){
		    // User typed the command with no arguments (so we presume they were intending on feeding themselves)
		    if (args.length == 0){
		        // 20 is the full food bar, so any hunger is cleared.
		        p.setFoodLevel(20);
		        //we send a coloured message to the player as feedback
		        p.sendMessage(ChatColor.GOLD +"You have nourished yourself");
		    //if it contains an argument we perform as if it was the nourish <target> command
		    } else if(args.length == 1){ //if the command contains a target name feed that player
		        if (p.getServer().getPlayer(args[0]) != null){
		            Player t = p.getServer().getPlayer(args[0]);
		            t.setFoodLevel(20);
		            //we send a coloured message to the sender and the target as feedback
					p.sendMessage(ChatColor.GOLD +"Your nourishment was sent");
					t.sendMessage(ChatColor.GOLD +"You have been nourished");
		            //if the server could not find the player we let the user know
		        }else{
		            p.sendMessage(ChatColor.RED + "Player not found");
		        }
		    }
		    return true;
		}
		// Returning true for all commands means the usage text from plugin.yml is never shown.
		return true;
	}
}
