package app.upgrade.repository.model;

import app.net.ApiConfig;

/**
 * 升级接口使用的 host 配置
 */
public final class ApiHost extends ApiConfig {
}
