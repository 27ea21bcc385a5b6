-- Sample rows for the tests and the README's start: every state and country that the maps read.
DELETE FROM week_projections;
DELETE FROM vaccine_progress;
DELETE FROM us_map;
DELETE FROM world_map;

INSERT INTO week_projections (newcases, newdeaths, trend) VALUES (980, 45, 'UP'), (1250, 31, 'DOWN');
INSERT INTO vaccine_progress (progress) VALUES ('Phase 2 trials'), ('Phase 3 trials');

INSERT INTO us_map (State, Cases, Deaths, Hotspot) VALUES
    ('Arizona', 2100, 60, FALSE), ('California', 9100, 320, TRUE), ('Colorado', 1800, 70, FALSE),
    ('Combine', 42000, 2100, TRUE), ('Florida', 7300, 210, TRUE), ('Georgia', 3900, 150, FALSE),
    ('Illinois', 6600, 240, TRUE), ('Louisiana', 5200, 230, TRUE), ('Minnesota', 900, 30, FALSE),
    ('Missouri', 1700, 50, FALSE), ('Montana', 200, 4, FALSE), ('North Carolina', 2400, 40, FALSE),
    ('Texas', 5000, 120, TRUE), ('Utah', 1100, 8, FALSE), ('Virginia', 2000, 45, FALSE),
    ('Washington', 4300, 190, TRUE);

INSERT INTO world_map (Country, Cases, Deaths, Hotspots, Hotspot) VALUES
    ('US', 120000, 4800, 'New York, Boston, Philadelphia, Detroit, Chicago, New Orleans, Seattle, Miami', TRUE),
    ('UK', 18000, 1200, 'London, Birmingham', TRUE),
    ('France', 20000, 1400, 'Paris, Mulhouse', TRUE),
    ('Germany', 25000, 100, 'Munich, Stuttgart', TRUE),
    ('Italy', 47000, 4000, 'Milan, Bergamo', TRUE),
    ('Spain', 25000, 1300, 'Madrid, Barcelona', TRUE),
    ('Portugal', 1300, 12, 'Porto', FALSE),
    ('Switzerland', 6000, 60, 'Geneva, Basel', TRUE),
    ('Belgium', 2800, 67, 'Brussels', FALSE),
    ('Netherlands', 3600, 130, 'Amsterdam', FALSE),
    ('Denmark', 1300, 13, 'Copenhagen', FALSE),
    ('Slovakia', 180, 0, 'Bratislava', FALSE),
    ('Czech Republic', 1100, 1, 'Prague', FALSE),
    ('Greece', 600, 15, 'Athens, Patras', FALSE),
    ('Ukraine', 70, 3, 'Kiev', FALSE),
    ('Russia', 360, 1, 'Moscow', FALSE),
    ('Turkey', 950, 21, 'Istanbul', FALSE),
    ('China', 81000, 3200, 'Wuhan, Beijing', TRUE),
    ('Afghanistan', 40, 1, 'Herat', FALSE),
    ('Iran', 21000, 1600, 'Qom, Tehran', TRUE),
    ('India', 400, 7, 'Mumbai, Kerala', FALSE),
    ('Pakistan', 700, 3, 'Karachi', FALSE),
    ('South Korea', 8800, 100, 'Daegu, Seoul', TRUE),
    ('Japan', 1000, 35, 'Tokyo, Sapporo', FALSE),
    ('Brazil', 1500, 25, 'Sao Paulo, Rio de Janeiro', TRUE),
    ('Argentina', 160, 4, 'Buenos Aires', FALSE);
