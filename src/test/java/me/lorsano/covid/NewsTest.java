package me.lorsano.covid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.NewsServer;

/**
 * The News menu, read from the stand-in news site through the JVM's proxy settings.
 */
class NewsTest {

    private static NewsServer news;

    @TempDir
    Path dataFolder;

    private TestServer server;

    @BeforeAll
    static void startNewsSite() throws Exception {
        // Loaded once for the class, because these tests only read the rows and never change them.
        TestServer.loadSampleRows();
        news = new NewsServer(0, Path.of("examples/headlines.txt"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(news.getPort()));
    }

    @AfterAll
    static void stopNewsSite() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        news.stop();
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void newsListsEachVirusHeadlineOnceAndKeepsItsItems() throws Exception {
        server = new TestServer(dataFolder, null);
        server.run("/covid");
        String shown = server.run("click 12");
        // The page is read off the main thread: the click returns with the main menu still open.
        assertTrue(shown.startsWith("click 12 cancelled\nview: §3COVID-19 Latest\n"), shown);
        assertTrue(shown.contains("view: §6Outbreak News\n"), shown);
        // split with a limit of -1 keeps trailing empty pieces, so the piece count minus one
        // equals the number of matches even when the text ends with one. Exactly two Washington
        // Post items must appear.
        assertEquals(2, shown.split("WASHINGTON POST", -1).length - 1, shown);
        assertTrue(shown.contains("  0 RED_TERRACOTTA §f§lWASHINGTON POST | §c§lDIRECT VIRUS TOPIC |   | §6§lHEADLINE | §6Coronavirus vaccine shows promise |   | §a§lVERIFIED ARTICLE\n"), shown);
        // A long title is broken across two lore lines; here the first line holds 36 characters.
        assertTrue(shown.contains("  1 RED_TERRACOTTA §f§lWASHINGTON POST | §c§lDIRECT VIRUS TOPIC |   | §6§lHEADLINE | §6COVID-19 vaccine trial enters its fi | §6nal phase in three states |   | §a§lVERIFIED ARTICLE\n"), shown);
        assertFalse(shown.contains("Stock markets"), shown);
        for (int slot = 45; slot < 54; slot++) {
            assertTrue(shown.contains("  " + slot + " BLACK_STAINED_GLASS_PANE  \n"), shown);
        }
        // A click on an article is cancelled while a click on slot 2 is let through, and both keep
        // the News view open.
        assertTrue(server.run("click 1").startsWith("click 1 cancelled\nview: §6Outbreak News\n"));
        assertTrue(server.run("click 2").startsWith("click 2 allowed\nview: §6Outbreak News\n"));
    }

    @Test
    void unreachableNewsSiteLeavesTheMainMenuOpen() throws Exception {
        server = new TestServer(dataFolder, null);
        server.run("/covid");
        int port;
        // Binding port 0 and closing the socket at once gives a port that is very likely free, so
        // connections through the proxy are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(port));
        try {
            String shown = server.run("click 12");
            assertTrue(shown.contains("chat: §b§lCOVID-19 §7§oThe news could not be retrieved.\n"), shown);
            assertFalse(shown.contains("Outbreak News"), shown);
        } finally {
            // Restores the proxy port so later tests in the class still reach the news server.
            System.setProperty("http.proxyPort", String.valueOf(news.getPort()));
        }
    }

    @Test
    void disabledNewsLeavesTheMainMenuOpen() throws Exception {
        server = new TestServer(dataFolder, TestServer.resource("/config.yml").replace("news-enabled: true", "news-enabled: false"));
        String menu = server.run("/covid");
        assertTrue(menu.contains("12 PAPER §b§lNews §c§l(TEMPORARILY DISABLED) |"), menu);
        assertTrue(server.run("click 12").startsWith("click 12 cancelled\nview: §3COVID-19 Latest\n"));
    }
}
