-- The bundled database: build/android.sh turns this file into assets/kalendar11.sqlite with sqlite3.
-- Column positions are what the code reads, so the order of the columns matters.

-- Settings, row 1: script (latcir 1 Cyrillic, 2 Latin) and font (1 system, 2 church).
CREATE TABLE pesme (id INTEGER PRIMARY KEY, alarm TEXT, alarm1 TEXT, alarm2 TEXT, alarm3 TEXT, latcir TEXT, font TEXT);
INSERT INTO pesme VALUES (1, '0', '0', '0', '0', '1', '1');

-- Column 5 switches the daily calendar popup at 6:00 on (1) or off (0).
CREATE TABLE setting (id INTEGER PRIMARY KEY, ton TEXT, vibracija TEXT, sat TEXT, minut TEXT, kalendar INTEGER);
INSERT INTO setting VALUES (1, '0', '0', '6', '0', 1);

-- One icon per rank: 3 great feast (red), 2 feast (black), 1 other day (grey).
CREATE TEMP TABLE ikone (praznik TEXT, slika BLOB);
INSERT INTO ikone VALUES ('3', X'89504E470D0A1A0A0000000D4948445200000010000000100803000000282D0F5300000006504C5445000000C6282858AD556D0000000274524E5300FF5B9122B5000000274944415478DA636020123002011A17598891114D045D8091114D840C01C2B6603A0CD3E97801003C900071C511C1590000000049454E44AE426082'), ('2', X'89504E470D0A1A0A0000000D4948445200000010000000100803000000282D0F5300000006504C54450000002121215C1E90A50000000274524E5300FF5B9122B5000000274944415478DA636020123002011A17598891114D045D8091114D840C01C2B6603A0CD3E97801003C900071C511C1590000000049454E44AE426082'), ('1', X'89504E470D0A1A0A0000000D4948445200000010000000100803000000282D0F5300000006504C54450000009E9E9EAA9F35E20000000274524E5300FF5B9122B5000000274944415478DA636020123002011A17598891114D045D8091114D840C01C2B6603A0CD3E97801003C900071C511C1590000000049454E44AE426082');

-- Great fixed feasts by civil month and day.
CREATE TEMP TABLE praznici (mesec INTEGER, dan INTEGER, praznik TEXT, svetac TEXT, svetac_lat TEXT);
INSERT INTO praznici VALUES
    (1, 7, '3', 'Рождество Христово – Божић', 'Rođenje Hristovo – Božić'),
    (1, 8, '3', 'Сабор Пресвете Богородице', 'Sabor Presvete Bogorodice'),
    (1, 9, '3', 'Свети архиђакон Стефан', 'Sveti arhiđakon Stefan'),
    (1, 14, '3', 'Обрезање Господње; Свети Василије Велики', 'Obrezanje Gospodnje; Sveti Vasilije Veliki'),
    (1, 19, '3', 'Богојављење', 'Bogojavljenje'),
    (1, 20, '3', 'Сабор Светог Јована Крститеља', 'Sabor Svetog Jovana Krstitelja'),
    (1, 27, '3', 'Свети Сава', 'Sveti Sava'),
    (2, 12, '2', 'Света три јерарха', 'Sveta tri jerarha'),
    (2, 15, '3', 'Сретење Господње', 'Sretenje Gospodnje'),
    (4, 7, '3', 'Благовести', 'Blagovesti'),
    (5, 6, '3', 'Свети великомученик Георгије – Ђурђевдан', 'Sveti velikomučenik Georgije – Đurđevdan'),
    (5, 12, '2', 'Свети Василије Острошки', 'Sveti Vasilije Ostroški'),
    (5, 24, '3', 'Свети Кирило и Методије', 'Sveti Kirilo i Metodije'),
    (6, 28, '3', 'Свети кнез Лазар – Видовдан', 'Sveti knez Lazar – Vidovdan'),
    (7, 7, '3', 'Рођење Светог Јована Крститеља – Ивањдан', 'Rođenje Svetog Jovana Krstitelja – Ivanjdan'),
    (7, 12, '3', 'Свети апостоли Петар и Павле – Петровдан', 'Sveti apostoli Petar i Pavle – Petrovdan'),
    (8, 2, '3', 'Свети пророк Илија – Илиндан', 'Sveti prorok Ilija – Ilindan'),
    (8, 9, '2', 'Свети великомученик Пантелејмон', 'Sveti velikomučenik Pantelejmon'),
    (8, 19, '3', 'Преображење Господње', 'Preobraženje Gospodnje'),
    (8, 28, '3', 'Успење Пресвете Богородице – Велика Госпојина', 'Uspenje Presvete Bogorodice – Velika Gospojina'),
    (9, 11, '3', 'Усековање главе Светог Јована Крститеља', 'Usekovanje glave Svetog Jovana Krstitelja'),
    (9, 21, '3', 'Рођење Пресвете Богородице – Мала Госпојина', 'Rođenje Presvete Bogorodice – Mala Gospojina'),
    (9, 27, '3', 'Воздвижење Часног Крста – Крстовдан', 'Vozdviženje Časnog Krsta – Krstovdan'),
    (10, 14, '3', 'Покров Пресвете Богородице', 'Pokrov Presvete Bogorodice'),
    (10, 27, '3', 'Света Петка', 'Sveta Petka'),
    (11, 8, '3', 'Свети великомученик Димитрије – Митровдан', 'Sveti velikomučenik Dimitrije – Mitrovdan'),
    (11, 21, '3', 'Сабор Светог архангела Михаила – Аранђеловдан', 'Sabor Svetog arhangela Mihaila – Aranđelovdan'),
    (12, 4, '3', 'Ваведење Пресвете Богородице', 'Vavedenje Presvete Bogorodice'),
    (12, 19, '3', 'Свети Николај Мирликијски – Никољдан', 'Sveti Nikolaj Mirlikijski – Nikoljdan'),
    (12, 25, '2', 'Свети Спиридон', 'Sveti Spiridon');

-- 0 id, 1 civil day, 2 old-calendar day, 3 civil month, 4 icon, 5 saint (Cyrillic), 6 saint (Latin),
-- 7 rank, 8 žitije (Cyrillic), 9 žitije (Latin), 10 old-calendar month, 11 prestupna.
CREATE TABLE kalendar (id INTEGER PRIMARY KEY, dan INTEGER, stari_dan INTEGER, mesec INTEGER, slika BLOB,
    svetac TEXT, svetac_lat TEXT, praznik TEXT, zitije TEXT, zitije_lat TEXT, stari_mesec INTEGER, prestupna TEXT);

-- The days: civil date and old-calendar date (13 days earlier). The March of a leap year comes first
-- (prestupna '1', old dates of a leap year), then every day of the year with 29 February included
-- (prestupna '0', old dates of a common year), so that a March query without prestupna ends on the
-- common-year row.
CREATE TEMP TABLE dani (civilni TEXT, stari TEXT, prestupna TEXT);
WITH RECURSIVE d(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM d WHERE n < 30)
INSERT INTO dani SELECT date('2024-03-01', n || ' days'), date('2024-03-01', (n - 13) || ' days'), '1' FROM d;
WITH RECURSIVE d(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM d WHERE n < 365)
INSERT INTO dani SELECT c, CASE WHEN c = '2024-02-29' THEN '2024-02-16' ELSE date('2023' || substr(c, 5), '-13 days') END, '0'
FROM (SELECT date('2024-01-01', n || ' days') AS c FROM d);

WITH d AS (SELECT rowid AS r, CAST(strftime('%d', civilni) AS INTEGER) AS dan, CAST(strftime('%m', civilni) AS INTEGER) AS mesec,
                  CAST(strftime('%d', stari) AS INTEGER) AS stari_dan, CAST(strftime('%m', stari) AS INTEGER) AS stari_mesec,
                  prestupna FROM dani),
     s AS (SELECT d.*, coalesce(p.praznik, '1') AS praznik,
                  coalesce(p.svetac, 'Свети дана ' || stari_dan || '.' || stari_mesec || '.') AS svetac,
                  coalesce(p.svetac_lat, 'Sveti dana ' || stari_dan || '.' || stari_mesec || '.') AS svetac_lat
           FROM d LEFT JOIN praznici p ON p.mesec = d.mesec AND p.dan = d.dan)
INSERT INTO kalendar (dan, stari_dan, mesec, slika, svetac, svetac_lat, praznik, zitije, zitije_lat, stari_mesec, prestupna)
SELECT dan, stari_dan, mesec, (SELECT slika FROM ikone i WHERE i.praznik = s.praznik), svetac, svetac_lat, praznik,
       'Житије: ' || svetac, 'Žitije: ' || svetac_lat, stari_mesec, prestupna
FROM s ORDER BY r;

-- 0 id, 1 name, 2 picture, 3 text, 4 latitude, 5 longitude, 6 name (Latin), 7 text (Latin), 8 region, 9 region (Latin).
CREATE TABLE manastiri (id INTEGER PRIMARY KEY, naziv TEXT, slika BLOB, tekst TEXT, lat REAL, lng REAL,
    naziv_lat TEXT, tekst_lat TEXT, region TEXT, region_lat TEXT);
INSERT INTO manastiri VALUES
    (1, 'Манастир Студеница', X'89504E470D0A1A0A0000000D494844520000003000000030080300000060DC09B500000006504C54450000008D6E63634F47D70000000274524E5300FF5B9122B5000000244944415478DA6360A0036024018C6A18D530AA6154C3A886510DA31A463590AA81C60000C8AE0791AF0FC1DD0000000049454E44AE426082', 'Манастир Студеница, Краљево.', 43.4864, 20.5317, 'Manastir Studenica', 'Manastir Studenica, Kraljevo.', 'Краљево', 'Kraljevo'),
    (2, 'Манастир Жича', X'89504E470D0A1A0A0000000D494844520000003000000030080300000060DC09B500000006504C5445000000EF6C00CE910AF90000000274524E5300FF5B9122B5000000244944415478DA6360A0036024018C6A18D530AA6154C3A886510DA31A463590AA81C60000C8AE0791AF0FC1DD0000000049454E44AE426082', 'Манастир Жича, Краљево.', 43.6961, 20.6469, 'Manastir Žiča', 'Manastir Žiča, Kraljevo.', 'Краљево', 'Kraljevo'),
    (3, 'Манастир Манасија', X'89504E470D0A1A0A0000000D494844520000003000000030080300000060DC09B500000006504C54450000006D4C41B87F90B30000000274524E5300FF5B9122B5000000244944415478DA6360A0036024018C6A18D530AA6154C3A886510DA31A463590AA81C60000C8AE0791AF0FC1DD0000000049454E44AE426082', 'Манастир Манасија, Деспотовац.', 44.0966, 21.456, 'Manastir Manasija', 'Manastir Manasija, Despotovac.', 'Деспотовац', 'Despotovac'),
    (4, 'Манастир Раваница', X'89504E470D0A1A0A0000000D494844520000003000000030080300000060DC09B500000006504C54450000001565C03C6485060000000274524E5300FF5B9122B5000000244944415478DA6360A0036024018C6A18D530AA6154C3A886510DA31A463590AA81C60000C8AE0791AF0FC1DD0000000049454E44AE426082', 'Манастир Раваница, Ћуприја.', 43.9592, 21.5697, 'Manastir Ravanica', 'Manastir Ravanica, Ćuprija.', 'Ћуприја', 'Ćuprija'),
    (5, 'Манастир Острог', X'89504E470D0A1A0A0000000D494844520000003000000030080300000060DC09B500000006504C5445000000F9A82532A813360000000274524E5300FF5B9122B5000000244944415478DA6360A0036024018C6A18D530AA6154C3A886510DA31A463590AA81C60000C8AE0791AF0FC1DD0000000049454E44AE426082', 'Манастир Острог, Даниловград.', 42.675, 19.0294, 'Manastir Ostrog', 'Manastir Ostrog, Danilovgrad.', 'Даниловград', 'Danilovgrad'),
    (6, 'Манастир Високи Дечани', X'89504E470D0A1A0A0000000D494844520000003000000030080300000060DC09B500000006504C54450000002E7D32C5F2841E0000000274524E5300FF5B9122B5000000244944415478DA6360A0036024018C6A18D530AA6154C3A886510DA31A463590AA81C60000C8AE0791AF0FC1DD0000000049454E44AE426082', 'Манастир Високи Дечани, Дечани.', 42.5466, 20.2666, 'Manastir Visoki Dečani', 'Manastir Visoki Dečani, Dečani.', 'Дечани', 'Dečani');

-- One row per prayer of Molitve's list, keyed by its position; the text in both scripts.
CREATE TABLE molitve (id INTEGER PRIMARY KEY, tekst TEXT, tekst_lat TEXT);
INSERT INTO molitve VALUES
    (0, 'Јутарња Молитвa

Амин.', 'Jutarnja Molitva

Amin.'),
    (1, 'Вечерња Молитва

Амин.', 'Večernja Molitva

Amin.'),
    (2, 'МОЛИТВА ГОСПОДЊА - ОЧЕ НАШ

Амин.', 'MOLITVA GOSPODNjA - OČE NAŠ

Amin.'),
    (3, 'Дневне Молитве

Амин.', 'Dnevne Molitve

Amin.'),
    (4, 'Симбол вере

Амин.', 'Simbol vere

Amin.'),
    (5, 'Псалам 50

Амин.', 'Psalam 50

Amin.'),
    (6, 'Псалам 135

Амин.', 'Psalam 135

Amin.'),
    (7, 'Молитва у свако доба

Амин.', 'Molitva u svako doba

Amin.'),
    (8, 'ЧЕТИРИ СВАКОДНЕВНЕ МОЛИТВЕ

Амин.', 'ČETIRI SVAKODNEVNE MOLITVE

Amin.'),
    (9, 'Молитвe Пресветој Богородици

Амин.', 'Molitve Presvetoj Bogorodici

Amin.'),
    (10, 'Поздрав Богородици

Амин.', 'Pozdrav Bogorodici

Amin.'),
    (11, 'МОЛИТВА МАЈЦИ БОЖИЈОЈ

Амин.', 'MOLITVA MAJCI BOŽIJOJ

Amin.'),
    (12, 'Молитва икони Мајке Божије - Достојно јест

Амин.', 'Molitva ikoni Majke Božije - Dostojno jest

Amin.'),
    (13, 'Исусова молитва

Амин.', 'Isusova molitva

Amin.'),
    (14, 'Молитва за пријатеље

Амин.', 'Molitva za prijatelje

Amin.'),
    (15, 'МАЈЧИНА МОЛИТВА

Амин.', 'MAJČINA MOLITVA

Amin.'),
    (16, 'МОЛИТВА ЗА ДЕЦУ

Амин.', 'MOLITVA ZA DECU

Amin.'),
    (17, 'Молитва Анђелу Чувару

Амин.', 'Molitva Anđelu Čuvaru

Amin.'),
    (18, 'Молитва за међусобни мир

Амин.', 'Molitva za međusobni mir

Amin.'),
    (19, 'Молитва пред Свето Причешће

Амин.', 'Molitva pred Sveto Pričešće

Amin.'),
    (20, 'Молитва после Светог Причешћа

Амин.', 'Molitva posle Svetog Pričešća

Amin.'),
    (21, 'Молитва пре и по свршетку рада

Амин.', 'Molitva pre i po svršetku rada

Amin.'),
    (22, 'Молитва за отворење ума

Амин.', 'Molitva za otvorenje uma

Amin.'),
    (23, 'Молитва пре и после учења

Амин.', 'Molitva pre i posle učenja

Amin.'),
    (24, 'Молитва пре и после доручка

Амин.', 'Molitva pre i posle doručka

Amin.'),
    (25, 'Молитва пре и после ручка

Амин.', 'Molitva pre i posle ručka

Amin.'),
    (26, 'Молитва пре и после вечере

Амин.', 'Molitva pre i posle večere

Amin.'),
    (27, 'МОЛИТВЕ ПРИ УЗИМАЊУ БОГОЈАВЉЕНСКЕ ВОДИЦЕ

Амин.', 'MOLITVE PRI UZIMANjU BOGOJAVLjENSKE VODICE

Amin.'),
    (28, 'МОЛИТВА ПОКАЈНИКА

Амин.', 'MOLITVA POKAJNIKA

Amin.'),
    (29, 'Царе небески

Амин.', 'Care nebeski

Amin.'),
    (30, 'МОЛИТВЕ ЗА ПОМИРЕЊЕ И УМНОЖЕЊЕ ЉУБАВИ

Амин.', 'MOLITVE ZA POMIRENjE I UMNOŽENjE LjUBAVI

Amin.'),
    (31, 'Молитва за родитеље и ближње

Амин.', 'Molitva za roditelje i bližnje

Amin.'),
    (32, 'Молитва за децу

Амин.', 'Molitva za decu

Amin.'),
    (33, 'Молитва за оне који путују

Амин.', 'Molitva za one koji putuju

Amin.'),
    (34, 'Молитва против ружних помисли

Амин.', 'Molitva protiv ružnih pomisli

Amin.'),
    (35, 'Молитва у невољи

Амин.', 'Molitva u nevolji

Amin.'),
    (36, 'МОЛИТВА ЗА БОЛЕСНИКА

Амин.', 'MOLITVA ZA BOLESNIKA

Amin.'),
    (37, 'Молитва за болесне

Амин.', 'Molitva za bolesne

Amin.'),
    (38, 'МОЛИТВЕ СВЕТИМ АРХАНГЕЛИМА ЗА СВАКИ ДАН

Амин.', 'MOLITVE SVETIM ARHANGELIMA ZA SVAKI DAN

Amin.'),
    (39, 'МОЛИТВА ЧАСНОМЕ КРСТУ

Амин.', 'MOLITVA ČASNOME KRSTU

Amin.'),
    (40, 'МОЛИТВЕ СВЕТОЈ ТОЈИЦИ

Амин.', 'MOLITVE SVETOJ TOJICI

Amin.'),
    (41, 'МОЛИТВА СВЕТОМ НИКОЛАЈУ

Амин.', 'MOLITVA SVETOM NIKOLAJU

Amin.'),
    (42, 'МОЛИТВА СВЕТОЈ ВЕЛИКОМУЧЕНИЦИ МАРИНИ - ОГЊЕНА МАРИЈА

Амин.', 'MOLITVA SVETOJ VELIKOMUČENICI MARINI - OGNjENA MARIJA

Amin.'),
    (43, 'Молитва Светом Сави

Амин.', 'Molitva Svetom Savi

Amin.'),
    (44, 'МОЛИТВА СВЕТОЈ ПЕТКИ

Амин.', 'MOLITVA SVETOJ PETKI

Amin.'),
    (45, 'Молитва Светом Василију Острошком

Амин.', 'Molitva Svetom Vasiliju Ostroškom

Amin.'),
    (46, 'МОЛИТВА ПОМОЋУ БРОЈАНИЦА

Амин.', 'MOLITVA POMOĆU BROJANICA

Amin.'),
    (47, 'Молитва за заштиту од нечистих сила

Амин.', 'Molitva za zaštitu od nečistih sila

Amin.'),
    (48, 'Молитва за покојне

Амин.', 'Molitva za pokojne

Amin.'),
    (49, 'Десет Божијих Заповести

Амин.', 'Deset Božijih Zapovesti

Amin.'),
    (50, 'Две највеће Христове Заповест

Амин.', 'Dve najveće Hristove Zapovest

Amin.');
