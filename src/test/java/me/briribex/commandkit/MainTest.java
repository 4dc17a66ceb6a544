/*
 * Each test sends command lines to Server.main with players Alex and Bea and compares the captured
 * output with the text expected. The last test instead points UpdateChecker at temporary feed
 * files.
 */
package me.briribex.commandkit;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

// Runs the plugin on the stand-in server.
public class MainTest {
	private String run(String input) throws Exception {
		// the update check goes to a closed local port
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Server.main reads commands from standard input until it runs out, so the input string is
		// the whole session.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Every message and every health or food line goes to standard output, so capturing it
		// records the full transcript.
		System.setOut(new PrintStream(bytes));
		Server.main(new String[] {"Alex", "Bea"});
		System.setOut(out);
		return bytes.toString().replaceAll("\u00a7.", "");
	}

	@Test
	public void bandage() throws Exception {
		// "bea" still finds Bea because lookups ignore case. Zed is in no roster. Console replies
		// have no name prefix.
		assertEquals("Alex health 20.0\n[Alex] You have bandaged yourself\nBea health 20.0\n[Alex] Your bandage was sent\n"
				+ "[Bea] You have been bandaged\n[Alex] Player not found\nOnly players can do this\n", run("Alex /bandage\nAlex /bandage bea\nAlex /bandage Zed\nconsole /bandage Bea"));
	}

	@Test
	public void nourish() throws Exception {
		assertEquals("Bea food 20\n[Bea] You have nourished yourself\nAlex food 20\n[Bea] Your nourishment was sent\n"
				+ "[Alex] You have been nourished\n[Bea] Player not found\n", run("Bea /nourish\nBea /nourish Alex\nBea /nourish Zed"));
	}

	@Test
	public void motdAndInfoShowEditedConfigWhichEnableCompletes() throws Exception {
		// The file is written before the run, so the plugin loads MOTD "Hi". Afterwards it also
		// holds INFO, taken from the defaults.
		Path config = Paths.get("plugins/CommandKit/config.yml");
		Files.createDirectories(config.getParent());
		Files.write(config, "MOTD: Hi".getBytes());
		assertEquals("[Bea] Hi\n[Bea] A Bukkit server.\n", run("Bea /motd\nBea /info"));
		assertEquals("MOTD: Hi\nINFO: A Bukkit server.\n", new String(Files.readAllBytes(config)));
		// The file is deleted so that later runs use the bundled defaults again.
		Files.delete(config);
	}

	@Test
	public void ckhelp() throws Exception {
		// Only the count of lines sent to Bea is checked, not their wording.
		assertTrue(run("Bea /ckhelp").matches("(\\[Bea\\] .+\n){3}"));
	}

	@Test
	public void updateNeededWhenNewestVersionDiffers() throws Exception {
		Path feed = Files.createTempFile("", "");
		// Each call to updateNeeded parses the URL again, so the feed can change between calls.
		UpdateChecker checker = new UpdateChecker(new Main(), feed.toUri().toString());
		// Removing letters and spaces turns "X v1.0" into "1.0".
		Files.write(feed, "<rss><item><title>X v1.0</title><link>L</link></item></rss>".getBytes());
		assertFalse(checker.updateNeeded());
		// Only the first item is read, so the later "1.0" item has no effect.
		Files.write(feed, "<rss><item><title>X v1.3</title><link>L</link></item><item><title>1.0</title></item></rss>".getBytes());
		assertTrue(checker.updateNeeded());
		assertEquals("1.3 L", checker.getVersion() + " " + checker.getLink());
		// "file:none" cannot be read, and the caught exception gives false.
		assertFalse(new UpdateChecker(new Main(), "file:none").updateNeeded());
	}
}
