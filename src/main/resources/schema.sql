CREATE TABLE IF NOT EXISTS INFO_WENJIAN_XINXI (
    wenjian_id VARCHAR(64) NOT NULL PRIMARY KEY,
    yonghu_id VARCHAR(64),
    xiangmu_id VARCHAR(64),
    wenjian_mc VARCHAR(255),
    wenjian_lx VARCHAR(100),
    wenjian_lx_bm VARCHAR(64),
    wenjian_lj VARCHAR(500),
    wenjian_qw VARCHAR(255),
    shifou_sc VARCHAR(10),
    indate DATETIME DEFAULT CURRENT_TIMESTAMP,
    modify_time DATETIME
);

CREATE TABLE IF NOT EXISTS INFO_XIANGMU_GONGSI (
    xiangmu_id VARCHAR(64) NOT NULL,
    gongsi_id VARCHAR(64) NOT NULL,
    gongsi_mc VARCHAR(255),
    gongsi_lx VARCHAR(64),
    gongsi_lx_mc VARCHAR(100),
    PRIMARY KEY (xiangmu_id, gongsi_id)
);

CREATE TABLE IF NOT EXISTS INFO_CW_CAIWU_SHUJU (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    wenjian_id VARCHAR(64) NOT NULL,
    gongsi_mc VARCHAR(255),
    gongsi_lx VARCHAR(64),
    gongsi_lx_mc VARCHAR(100),
    baogao_lx_bm VARCHAR(64),
    baogao_lx VARCHAR(100),
    baogao_mc_bm VARCHAR(64),
    baogao_mc VARCHAR(100),
    baogao_rq DATE,
    xuhao INT,
    ziduan_mc VARCHAR(255),
    ziduan_bm VARCHAR(64),
    ys_ziduan_mc VARCHAR(255),
    zhi DECIMAL(30, 6),
    danwei VARCHAR(20),
    ys_danwei VARCHAR(20),
    biaoti_id VARCHAR(64),
    danyuange_id VARCHAR(64),
    juzi_id VARCHAR(64),
    shuju_tz_bm VARCHAR(64),
    indate DATETIME DEFAULT CURRENT_TIMESTAMP,
    modify_time DATETIME,
    mark_id VARCHAR(10),
    extend_id1 VARCHAR(255),
    extend_id2 VARCHAR(255),
    extend_id3 VARCHAR(255),
    extend_id4 VARCHAR(255),
    extend_id5 VARCHAR(255),
    KEY idx_cw_caiwu_shuju_wenjian (wenjian_id)
);
