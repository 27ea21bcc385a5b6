package me.lorsano.covid;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The three live maps, their navigation heads and REFRESH MAP.
 */
class LiveMapTest {

    /**
     * Headers printed when each map's view opens. The tests look for them with contains because a
     * click's output may start with chat and click lines.
     */
    private static final String US_AND_WEST_EUROPE = "view: §dLive Map\n";
    private static final String EAST_EUROPE_AND_ASIA = "view: §dLive Map: East Europe and Asia\n";
    private static final String SOUTH_AMERICA = "view: §dLive Map: South America\n";

    @TempDir
    Path dataFolder;

    private TestServer server;

    @BeforeEach
    void start() throws Exception {
        TestServer.loadSampleRows();
        server = new TestServer(dataFolder, null);
        server.run("/covid");
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void liveMapShowsStatesByHotspotWithUsHotspots() {
        String map = server.run("click 20");
        assertTrue(map.startsWith("chat: §b§lCOVID-19 §7§oRetrieving global database information...\nclick 20 cancelled\n" + US_AND_WEST_EUROPE), map);
        // The number before each material is the slot. TEXAS is a hotspot and shows
        // RED_TERRACOTTA; MISSOURI is not and shows GREEN_TERRACOTTA.
        assertTrue(map.contains("29 RED_TERRACOTTA §3§lTEXAS | §b§lSTATE INFORMATION | §bCapital §f§nAustin | §bCases §f§n5000 | §bDeaths §f§n120 | §bHotspot §f§nYes |"), map);
        assertTrue(map.contains("20 GREEN_TERRACOTTA §3§lMISSOURI | §b§lSTATE INFORMATION | §bCapital §f§nJefferson City | §bCases §f§n1700 | §bDeaths §f§n50 | §bHotspot §f§nNo |"), map);
        // With the sample US row, all eight hotspot lines are filled, in the order they are
        // stored.
        assertTrue(map.contains("§eHotspots(8 being shown) | §f§nNew York | §f§nBoston | §f§nPhiladelphia | §f§nDetroit | §f§nChicago | §f§nNew Orleans | §f§nSeattle | §f§nMiami\n"), map);
        assertTrue(map.contains("44 RED_TERRACOTTA §3§lITALY | §b§lINFORMATION | §bCapital §f§nRome | §bCases §f§n47000 | §bDeaths §f§n4000 | §bHotspots §f§n | §f§nMilan | §f§nBergamo\n"), map);
    }

    @Test
    void fewerThanEightUsHotspotsLeaveTheRestBlank() throws Exception {
        // Leaves only two names in the US row, so the other six of the eight hotspot lines print
        // empty.
        TestServer.update("UPDATE world_map SET Hotspots = ? WHERE Country = ?", "New York, Boston", "US");
        String map = server.run("click 20");
        assertTrue(map.contains("§eHotspots(8 being shown) | §f§nNew York | §f§nBoston | §f§n | §f§n | §f§n | §f§n | §f§n | §f§n\n"), map);
    }

    @Test
    void headsOpenEastEuropeAndAsiaAndSouthAmerica() {
        server.run("click 20");
        String east = server.run("click 51");
        assertTrue(east.contains(EAST_EUROPE_AND_ASIA), east);
        assertTrue(east.contains("23 RED_TERRACOTTA §3§lCHINA | §b§lINFORMATION | §bCapital §f§nBeijing | §bCases §f§n81000 |"), east);
        assertTrue(east.contains("26 GREEN_TERRACOTTA §3§lJAPAN |"), east);
        String south = server.run("click 52");
        assertTrue(south.contains(SOUTH_AMERICA), south);
        assertTrue(south.contains("RED_TERRACOTTA §3§lBRAZIL | §b§lINFORMATION |"), south);
        assertTrue(south.contains("GREEN_TERRACOTTA §3§lARGENTINA |"), south);
    }

    @Test
    void refreshReloadsTheMapThatIsOpen() throws Exception {
        server.run("click 20");
        // The database changes after the map has opened, so a 5555 after slot 49 can only come
        // from a fresh read, not from the view already built.
        TestServer.update("UPDATE us_map SET Cases = ? WHERE State = ?", 5555, "Texas");
        String us = server.run("click 49");
        assertTrue(us.contains(US_AND_WEST_EUROPE) && us.contains("§3§lTEXAS | §b§lSTATE INFORMATION | §bCapital §f§nAustin | §bCases §f§n5555 |"), us);

        // The same check repeats on the other two maps, to show that REFRESH reloads the map that
        // is open rather than always the first one.
        server.run("click 51");
        TestServer.update("UPDATE world_map SET Deaths = ? WHERE Country = ?", 3333, "China");
        String east = server.run("click 49");
        assertTrue(east.contains(EAST_EUROPE_AND_ASIA) && east.contains("§bDeaths §f§n3333 |"), east);

        server.run("click 52");
        TestServer.update("UPDATE world_map SET Cases = ? WHERE Country = ?", 7777, "Brazil");
        String south = server.run("click 49");
        assertTrue(south.contains(SOUTH_AMERICA) && south.contains("§bCases §f§n7777 |"), south);
    }

    @Test
    void usAndWestEuropeHeadReturnsToTheFirstMap() {
        server.run("click 20");
        // Slot 50 is checked from both the South America map and the East Europe and Asia map.
        server.run("click 52");
        assertTrue(server.run("click 50").contains(US_AND_WEST_EUROPE));
        server.run("click 51");
        assertTrue(server.run("click 50").contains(US_AND_WEST_EUROPE));
    }
}
