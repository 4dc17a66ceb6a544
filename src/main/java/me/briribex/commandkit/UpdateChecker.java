package me.briribex.commandkit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.bukkit.plugin.java.JavaPlugin;
import org.w3c.dom.Element;

// Reads the plugin's RSS feed to tell whether a newer version is out.
public class UpdateChecker {

	private JavaPlugin plugin;
	private String url;
	private String version;
	private String link;

	public UpdateChecker(JavaPlugin plugin, String url) {
		this.plugin = plugin;
		this.url = url;
	}

	public boolean updateNeeded() {
		try {
			// the first item is the newest file, titled like "Name v1.1"
			Element item = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url).getElementsByTagName("item").item(0);
			// Removes letters and spaces, so "X v1.3" gives "1.3", which must equal the plugin.yml
			// version exactly.
			version = item.getElementsByTagName("title").item(0).getTextContent().replaceAll("[A-Za-z ]", "");
			link = item.getElementsByTagName("link").item(0).getTextContent();
			return !version.equals(plugin.getDescription().getVersion());
		} catch (Exception e) {
			// Any failure, including a feed without an item, is logged and counts as no update.
			plugin.getLogger().warning("Could not check for updates: " + e);
			return false;
		}
	}

	public String getVersion() {
		return version;
	}

	public String getLink() {
		return link;
	}
}
