-- The tables that the menus read. The server owner keeps their rows.
CREATE TABLE IF NOT EXISTS week_projections (
    newcases INT NOT NULL,
    newdeaths INT NOT NULL,
    trend VARCHAR(4) NOT NULL
);

CREATE TABLE IF NOT EXISTS vaccine_progress (
    progress VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS us_map (
    State VARCHAR(64) NOT NULL PRIMARY KEY,
    Cases INT NOT NULL,
    Deaths INT NOT NULL,
    Hotspot BOOLEAN NOT NULL
);

CREATE TABLE IF NOT EXISTS world_map (
    Country VARCHAR(64) NOT NULL PRIMARY KEY,
    Cases INT NOT NULL,
    Deaths INT NOT NULL,
    Hotspots VARCHAR(1024) NOT NULL,
    Hotspot BOOLEAN NOT NULL
);
