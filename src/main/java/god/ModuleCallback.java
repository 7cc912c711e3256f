/*
 * Callback told which ModuleType entry the user clicked.
 */
package god;

import com.wl.wifilib.module.main.adapter.ModuleType;

public interface ModuleCallback {
    void onModuleClick(ModuleType moduleType);
}
