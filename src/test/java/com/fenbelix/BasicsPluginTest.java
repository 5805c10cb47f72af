package com.fenbelix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BasicsPluginTest {

	private static final Path CONFIG = Path.of("plugins", "Basics", "config.yml");

	@BeforeEach
	void removeConfig() throws Exception {
		// Otherwise a config written by one test would set the chat format of the next.
		Files.deleteIfExists(CONFIG);
	}

	// Runs the start on the typed lines, with Alex as op, and returns what it printed.
	private static String run(String lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			StandInServer.main(new String[] { "Alex" });
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	@Test
	void muteSilencesAPlayerUntilMutedAgain() throws Exception {
		// Steve's bare line only brings him online; 'steve' matches him ignoring case, and a
		// second /mute unmutes him.
		assertEquals("""
				[Alex] §eSuccess!
				[Steve] §cYou Can't Talk! You Are Muted!
				[Alex] §eSuccess!
				[Steve] Steve: hi
				[Alex] Steve: hi
				""", run("Steve\nAlex /mute steve\nSteve hello\nAlex /mute Steve\nSteve hi\n"));
	}

	@Test
	void muteAllUnmuteAllAndToggleAll() throws Exception {
		// !! mutes both, /mute Steve frees only him, * flips each flag so Alex can talk and Steve
		// can't, and ! frees all; Alex's commands still run while he is muted.
		assertEquals("""
				[Alex] §eSuccess!
				[Alex] §eSuccess!
				[Steve] §cYou Can't Talk! You Are Muted!
				[Alex] §eSuccess!
				[Alex] §eSuccess!
				[Alex] §eSuccess!
				[Steve] Alex: b
				[Alex] Alex: b
				[Steve] §cYou Can't Talk! You Are Muted!
				[Alex] §eSuccess!
				[Alex] §eSuccess!
				[Steve] Steve: c
				[Alex] Steve: c
				""", run("Steve\nAlex /mute !!\nSteve a\nAlex /mute Steve\nAlex /mute *\nAlex b\nSteve b\nAlex /mute !\nSteve c\n"));
	}

	@Test
	void walkspeedSetsTheSendersOrAPlayersSpeed() throws Exception {
		// The amount is divided by 100, so 50 gives 0.5.
		assertEquals("""
				* Alex walks at speed 0.5
				[Alex] §eSuccess!
				* Steve walks at speed 0.2
				[Alex] §eSuccess!
				""", run("Steve\nAlex /walkspeed 50\nAlex /walkspeed 20 steve\n"));
	}

	@Test
	void metaSetsPrefixAndSuffixShownInChat() throws Exception {
		assertEquals("""
				[Alex] §eSuccess!
				[Alex] §eSuccess!
				[Steve] §c[Red]Steve§4!: hi
				[Alex] §c[Red]Steve§4!: hi
				""", run("Steve\nAlex /meta prefix Steve &c[Red]\nAlex /meta suffix steve &4!\nSteve hi\n"));
		// The Chat service holds the prefix already translated.
		assertEquals("§c[Red]", Bukkit.getServicesManager().getRegistration(Chat.class).getProvider()
				.getPlayerPrefix(Bukkit.getPlayer("Steve")));
	}

	@Test
	void chatFormatComesFromConfigReadAtStart() throws Exception {
		// The default format gives name: message, and the % in the text must pass through
		// untouched.
		assertEquals("[Alex] Alex: 100% sure\n", run("Alex 100% sure\n"));
		// The first run created the file, so it is kept and the next start reads this format.
		Files.writeString(CONFIG, "chat-format: '<{name}> {message}'");
		assertEquals("[Alex] <Alex> hi\n", run("Alex hi\n"));
	}

	@Test
	void tabCompletesPlayersAndSubcommandsAllowed() throws Exception {
		// Names come in join order, then !, !! and *; /meta filters by the typed start; Steve, not
		// op, gets an empty list.
		assertEquals("""
				[Alex] Tab: Steve Alex ! !! *
				[Alex] Tab: prefix
				[Alex] Tab: Steve Alex
				[Steve] Tab:\s
				""", run("Steve\nAlex /mute \t\nAlex /meta p\t\nAlex /meta prefix \t\nSteve /meta \t\n"));
	}

	@Test
	void wrongInputAnswersTheErrorAndTheUsage() throws Exception {
		// Each failed command prints its usage after the error; /meta prefix Alex lacks text, so
		// only the usage appears.
		assertEquals("""
				[Alex] §cBob Is Not A Player! Use Like This: /mute <player>
				[Alex] /mute <player|!!|!|*>
				[Alex] §cabc Is Not A Number! Use Like This: /walkspeed <amount 1 - 100>
				[Alex] /walkspeed <0-100> [player]
				[Alex] §c150 Is To High Or To Low. Use Number 0 - 100
				[Alex] /walkspeed <0-100> [player]
				[Alex] §cBob Is Not A Player! Use Like This: /walkspeed <amount> <player>
				[Alex] /walkspeed <0-100> [player]
				[Alex] §cBob Is Not A Player! Use Like This: /meta suffix <player> <prefix>
				[Alex] /meta <prefix|suffix> <player> <text>
				[Alex] /meta <prefix|suffix> <player> <text>
				[Steve] §4You Don't Have Permission To Run This Command!
				[Steve] /walkspeed <0-100> [player]
				[Steve] §4You Don't Have Permission To Run This Command!
				[Steve] /meta <prefix|suffix> <player> <text>
				""", run("Steve\nAlex /mute Bob\nAlex /walkspeed abc\nAlex /walkspeed 150\nAlex /walkspeed 5 Bob\n"
				+ "Alex /meta suffix Bob x\nAlex /meta prefix Alex\nSteve /walkspeed 5\nSteve /meta prefix Alex x\n"));
	}

}
