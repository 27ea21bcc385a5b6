package me.lorsano.covid;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in loaded by the stand-in server, and the main menu.
 */
class CoreTest {

    /**
     * The header printed when the main menu's view opens; §3 is a Minecraft colour code in the
     * title.
     */
    private static final String MAIN_MENU = "view: §3COVID-19 Latest\n";

    @TempDir
    Path dataFolder;

    private TestServer server;

    @BeforeEach
    void loadRows() throws Exception {
        TestServer.loadSampleRows();
    }

    private String openMainMenu() throws Exception {
        // A null config keeps the plug-in's own config.yml, which onEnable then saves into the
        // folder.
        server = new TestServer(dataFolder, null);
        return server.run("/covid");
    }

    @AfterEach
    void stop() {
        // Tests that build their own server still assign this field, so every started server is
        // stopped; the null check covers a test that failed before any server started.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    void loadingSavesConfigOpensDatabaseAndAnswersCommand() throws Exception {
        assertTrue(openMainMenu().startsWith(MAIN_MENU));
        assertTrue(Files.readString(dataFolder.resolve("config.yml")).contains("news-enabled: true"));
        assertTrue(Core.getInstance().getConnection().isValid(2));
    }

    @Test
    void mainMenuShowsLastProjectionAndVaccineProgress() throws Exception {
        String menu = openMainMenu();
        assertTrue(menu.contains("24 OAK_SIGN §b§lWeek Projections | §6§lNEW CASES: §e1250 | §6§lNEW DEATHS: §e31 |   | §6§lOVERALL TREND: §r§a§lDOWN\n"), menu);
        assertTrue(menu.contains("33 EXPERIENCE_BOTTLE §b§lVaccine Progress | §6§lVACCINE PROGRESS | §ePhase 3 trials\n"), menu);
        assertTrue(menu.contains("12 PAPER §b§lNews |"), menu);
    }

    @Test
    void unreachableDatabaseShowsZerosAndUp() throws Exception {
        // Relies on nothing listening on port 1. The failed connection then shows counts of 0, an
        // UP trend and an empty vaccine line.
        String config = TestServer.resource("/config.yml").replace("port: 3306", "port: 1");
        server = new TestServer(dataFolder, config);
        String menu = server.run("/covid");
        assertTrue(menu.contains("§6§lNEW CASES: §e0 | §6§lNEW DEATHS: §e0 |   | §6§lOVERALL TREND: §r§c§lUP\n"), menu);
        assertTrue(menu.contains("§6§lVACCINE PROGRESS | §e\n"), menu);
    }

    @Test
    void symptomsClickIsCancelledAndDoesNothingElse() throws Exception {
        openMainMenu();
        String shown = server.run("click 14");
        assertTrue(shown.startsWith("click 14 cancelled\n" + MAIN_MENU), shown);
        assertFalse(shown.contains("chat:"), shown);
    }

    @Test
    void donateClosesMenuAndSendsTheLink() throws Exception {
        openMainMenu();
        String shown = server.run("click 29");
        assertTrue(shown.contains("chat: §b§lCORONAVIRUS EMERGENCY FUND\n"), shown);
        assertTrue(shown.contains("[OPEN_URL https://www.who.int/emergencies/diseases/novel-coronavirus-2019/donate]"), shown);
        assertTrue(shown.endsWith("no view open\n"), shown);
    }

    @Test
    void fillerPaneClickIsCancelledAndKeepsTheMenu() throws Exception {
        openMainMenu();
        assertTrue(server.run("click 0").startsWith("click 0 cancelled\n" + MAIN_MENU));
    }
}
