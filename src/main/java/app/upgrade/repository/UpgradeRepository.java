/*
 * Holds the upgrade API client, which the constructor builds once through RetrofitFactory.create
 * for the host that ApiHost supplies; instance is created eagerly when the class loads.
 */
package app.upgrade.repository;

import app.net.RetrofitFactory;
import app.upgrade.repository.api.UpgradeApi;
import app.upgrade.repository.model.ApiHost;

/**
 * 更新数据仓库类
 */
public final class UpgradeRepository {

    public UpgradeRepository(){
        RetrofitFactory factory = RetrofitFactory.EMPTY;
        this.api = RetrofitFactory.create(new ApiHost().host()).create(UpgradeApi.class);
    }
    public final UpgradeApi api;

    public static final UpgradeRepository empty = null;

    public static final UpgradeRepository instance = new UpgradeRepository();
}
