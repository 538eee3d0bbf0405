-- Makes the bundled plan database src/main/assets/DataPlanDB (see README.md).
-- The plans, prices and codes below are samples, not any operator's real offers.
PRAGMA user_version = 3;

CREATE TABLE TblInbd (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    operator TEXT NOT NULL, serial TEXT DEFAULT '1', data_volume TEXT, validity TEXT, taka TEXT,
    ussd_code TEXT DEFAULT 'blank', sms_code TEXT DEFAULT 'blank', send_to TEXT DEFAULT 'blank',
    package_name TEXT DEFAULT 'blank', valid_for TEXT DEFAULT 'blank',
    data_blance_check TEXT DEFAULT 'blank', datab_lancecheck_sms TEXT DEFAULT 'blank',
    deactivate_sms TEXT DEFAULT 'blank', deactivate_ussd TEXT DEFAULT 'blank',
    package_type TEXT DEFAULT 'blank', others TEXT DEFAULT 'blank', renew_package TEXT DEFAULT 'blank',
    blance_check TEXT DEFAULT 'blank', activeg TEXT DEFAULT 'blank', deactiveg TEXT DEFAULT 'blank',
    nextint TEXT DEFAULT 'blank', help_line TEXT DEFAULT 'blank', own_number TEXT DEFAULT 'blank',
    new_old TEXT DEFAULT 'old');

INSERT INTO TblInbd (operator, serial, data_volume, validity, taka, ussd_code, sms_code, send_to,
    package_name, valid_for, data_blance_check, deactivate_ussd, package_type, others, renew_package,
    help_line, own_number, new_old) VALUES
('Grameenphone', '1', '1GB', '7 days', '98', '*121*3001#', 'blank', 'blank', 'Weekly 1GB', 'Prepaid', '*121*1*4#', '*121*3041#', 'Internet', 'Auto renew off', 'No', '121', '*2#', 'new'),
('Grameenphone', '2', '3GB', '30 days', '298', '*121*3003#', 'blank', 'blank', 'Monthly 3GB', 'Prepaid & Postpaid', '*121*1*4#', '*121*3041#', 'Internet', 'blank', 'Yes', '121', '*2#', 'old'),
('Grameenphone', '3', '500MB', '3 days', '39', '*121*3005#', 'blank', 'blank', 'Mini 500MB', 'Prepaid', '*121*1*4#', 'blank', 'Internet', 'blank', 'No', '121', '*2#', 'old'),
('Banglalink', '1', '2GB', '7 days', '119', '*5000*201#', 'blank', 'blank', 'Weekly 2GB', 'Prepaid', '*5000*500#', '*5000*0#', 'Internet', 'blank', 'No', '121', '*511#', 'new'),
('Banglalink', '2', '10GB', '30 days', '499', '*5000*210#', 'blank', 'blank', 'Monthly 10GB', 'Prepaid', '*5000*500#', '*5000*0#', 'Internet', 'blank', 'Yes', '121', '*511#', 'old'),
('Banglalink', '3', '150MB', '1 day', '12', '*5000*215#', 'blank', 'blank', 'Daily 150MB', 'Prepaid', '*5000*500#', 'blank', 'Internet', 'blank', 'No', '121', '*511#', 'old'),
('Robi', '1', '1.5GB', '7 days', '109', '*123*1501#', 'blank', 'blank', 'Weekly 1.5GB', 'Prepaid', '*8444*88#', '*8444*0#', 'Internet', 'blank', 'No', '121', '*2#', 'new'),
('Robi', '2', '5GB', '30 days', '349', '*123*5001#', 'blank', 'blank', 'Monthly 5GB', 'Prepaid', '*8444*88#', '*8444*0#', 'Internet', 'blank', 'Yes', '121', '*2#', 'old'),
('Robi', '3', '250MB', '3 days', '29', '*123*2501#', 'blank', 'blank', 'Mini 250MB', 'Prepaid', '*8444*88#', 'blank', 'Internet', 'blank', 'No', '121', '*2#', 'old'),
('Airtel', '1', '1GB', '7 days', '89', '*123*1001#', 'blank', 'blank', 'Weekly 1GB', 'Prepaid', '*778*37#', '*778*0#', 'Internet', 'blank', 'No', '121', '*2#', 'new'),
('Airtel', '2', '4GB', '30 days', '299', '*123*4001#', 'blank', 'blank', 'Monthly 4GB', 'Prepaid', '*778*37#', '*778*0#', 'Internet', 'blank', 'Yes', '121', '*2#', 'old'),
('Airtel', '3', '100MB', '1 day', '9', '*123*1002#', 'blank', 'blank', 'Daily 100MB', 'Prepaid', '*778*37#', 'blank', 'Internet', 'blank', 'No', '121', '*2#', 'old');

-- TeleTalk plans are bought by SMS in these samples: no USSD code, an SMS code to send to 111.
INSERT INTO TblInbd (operator, serial, data_volume, validity, taka, sms_code, send_to, package_name,
    valid_for, datab_lancecheck_sms, deactivate_sms, package_type, renew_package, help_line,
    own_number, new_old) VALUES
('TeleTalk', '1', '1GB', '7 days', '75', 'P1', '111', 'Weekly 1GB', 'Prepaid', 'U', 'STOP P1', 'Internet', 'No', '121', '*551#', 'new'),
('TeleTalk', '2', '3GB', '30 days', '200', 'P3', '111', 'Monthly 3GB', 'Prepaid', 'U', 'STOP P3', 'Internet', 'Yes', '121', '*551#', 'old'),
('TeleTalk', '3', '500MB', '3 days', '35', 'P5', '111', 'Mini 500MB', 'Prepaid', 'U', 'blank', 'Internet', 'No', '121', '*551#', 'old');
