/*
 * A test helper with two sides. Its static methods connect to a local database named covid with
 * fixed credentials, either to load schema.sql and sample.sql or to run one parameterised update.
 * An instance wraps a StandInServer whose output goes to a byte buffer. run clears that buffer,
 * passes in one input line and returns only the text printed for that line.
 */
package me.lorsano.covid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import standin.StandInServer;

/**
 * Test helper: loads schema.sql and the sample rows into MariaDB, and runs the plug-in in the
 * stand-in server, returning what the server prints for each input line.
 */
final class TestServer {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final StandInServer server;

    /**
     * A config, when given, is put in the data folder in place of the plug-in's own.
     */
    TestServer(Path dataFolder, String config) throws Exception {
        if (config != null) {
            Files.createDirectories(dataFolder);
            Files.writeString(dataFolder.resolve("config.yml"), config);
        }
        // Autoflush is on, so every println reaches the buffer before run reads it.
        server = new StandInServer(dataFolder.toFile(), new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    String run(String line) {
        printed.reset();
        server.handle(line);
        return printed.toString(StandardCharsets.UTF_8);
    }

    void stop() {
        server.stop();
    }

    static String resource(String name) throws IOException {
        try (InputStream in = TestServer.class.getResourceAsStream(name)) {
            // A missing resource gives a null stream, which makes readAllBytes throw a
            // NullPointerException.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void loadSampleRows() throws Exception {
        try (Connection connection = connect(); Statement statement = connection.createStatement()) {
            // The two files are joined and split at every semicolon, so neither file may contain a
            // semicolon inside a literal. Blank pieces, such as the text after the last semicolon,
            // are skipped.
            for (String sql : (resource("/schema.sql") + resource("/sample.sql")).split(";")) {
                if (!sql.isBlank()) {
                    statement.execute(sql);
                }
            }
        }
    }

    static void update(String sql, Object... values) throws SQLException {
        try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are numbered from 1, hence i + 1. setObject picks the SQL type
                // from the Java value, for example the Integer 5555 or the String "Texas".
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/covid", "covid", "covid");
    }
}
