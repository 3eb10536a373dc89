/*
 * Builds permission objects from JSON stored in Realm. findPermissions loads the row whose code
 * matches the path name and parses its setting and options. It then turns the chosen options into
 * a switch flag, a single value or a list, according to the row's permission type. getDataByOption
 * maps each option to a concrete value by checking which PermissionsPath list holds the path, and
 * looks up warehouses, shops or product groups through other domain services for id options.
 * isEnabledPermissions and valuePermission are read-only checks built on findPermissions, so each
 * check opens and closes its own Realm instance.
 */
package com.solriro.zennelia.domainImpl.service.user;

import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.staff.permissions.IPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.MultiSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.NonePermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.Path;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsOption;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsSetting;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SingleSelectPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.SwitchPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.GrandType;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.RangeType;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.SearchType;
import com.solriro.zennelia.domain.model.part1.staff.permissions.enums.StaffType;
import com.solriro.zennelia.domain.service.user.PermissionsService;
import com.solriro.zennelia.domainImpl.db.PermissionsRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class PermissionsServiceImpl implements PermissionsService {
    public final static String PAYMENTS = "payments";
    public final static String RECHARGE = "recharge";
    public final static String DEBT = "debt";

    @Nullable
    @Override
    public <T extends IPermissions> T findPermissions(Path path) {
        T permissions = null;
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // The early return inside try still runs the finally block, so the Realm instance is
        // closed on every way out.
        try {
            PermissionsRealmObject data = realm.where(PermissionsRealmObject.class).equalTo("code", path.getPathName()).findFirst();
            if (data == null) return null;

            JsonObject rawData = JsonUtils.fromJson(data.getJson(), JsonObject.class);
            Object value = null;
            // The stored JSON must hold a setting object with a type string; its select array
            // holds the chosen options used by the Select setting type.
            PermissionsSetting setting = parsePermissionSetting(rawData.getAsJsonObject("setting"));
            List<PermissionsOption> selectOptions = setting.getSelectOptions();
            boolean isSelectDataEmpty = selectOptions == null || selectOptions.isEmpty();
            PermissionsSetting.Type type = setting.getType();
            // The row's own type field picks the permission kind, and the setting type then
            // decides where options come from: Select reads setting.select, All reads the
            // top-level option array.
            switch (IPermissions.Type.nameOf(data.getType())) {
                case NONE: {
                    permissions = (T) new NonePermissions(path, false);
                }
                break;
                case Switch: {
                    // Only the first selected option counts; with no options the switch is
                    // unchecked.
                    boolean isChecked = !isSelectDataEmpty && selectOptions.get(0).isCodeYes();
                    permissions = (T) new SwitchPermissions(path, isChecked);
                }
                break;
                case SingleSelect: {
                    if (type == PermissionsSetting.Type.Select) {
                        if (!isSelectDataEmpty) {
                            // A single select keeps only the first option, and if that option maps
                            // to nothing the value stays null.
                            value = getDataByOption(path, selectOptions.get(0));
                        }
                    } else if (type == PermissionsSetting.Type.All) {
                        JsonArray option = rawData.getAsJsonArray("option");
                        List<PermissionsOption> option1 = parsePermissionOptions(option);
                        if (option1 != null && !option1.isEmpty()) {
                            value = getDataByOption(path, option1.get(0));
                        }
                    }
                    permissions = (T) new SingleSelectPermissions(path, value);
                }
                break;
                case MultiSelect: {
                    if (type == PermissionsSetting.Type.Select) {
                        // temp stays null rather than empty when there are no options, so callers
                        // see a null selection in that case. Options that map to null are dropped,
                        // so three options with one unmapped code give a list of two.
                        List<Object> temp = null;
                        if (!isSelectDataEmpty) {
                            temp = new ArrayList<>();
                            value = temp;
                            for (PermissionsOption option : selectOptions) {
                                Object map = getDataByOption(path, option);
                                if (map != null) {
                                    temp.add(map);
                                }
                            }
                        }
                        permissions = (T) new MultiSelectPermissions(path, temp);
                    } else if (type == PermissionsSetting.Type.All) {
                        JsonArray option = rawData.getAsJsonArray("option");
                        List<PermissionsOption> options = parsePermissionOptions(option);
                        List<Object> temp = null;
                        if (options != null && !options.isEmpty()) {
                            temp = new ArrayList<>();
                            value = temp;
                            for (PermissionsOption permissionsOption : options) {
                                Object map = getDataByOption(path, permissionsOption);
                                if (map != null) {
                                    temp.add(map);
                                }
                            }
                        }
                        permissions = (T) new MultiSelectPermissions(path, temp);
                    } else if (type == PermissionsSetting.Type.None) {
                        permissions = (T) new NonePermissions(path, false);
                    }
                }
                break;
            }
        } finally {
            realm.close();
        }
        return permissions;
    }

    @Override
    public boolean isEnabledPermissions(Path... path) {
        for (int i = 0; i < path.length; i++) {
            IPermissions permissions = findPermissions(path[i]);
            if (permissions == null) continue;
            if (permissions instanceof SwitchPermissions && !((SwitchPermissions) permissions).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 解析Permission的setting
     *
     * @param setting
     * @return
     */
    private PermissionsSetting parsePermissionSetting(JsonObject setting) {
        PermissionsSetting permissionsSetting = new PermissionsSetting();
        // type must be present; its string is mapped through PermissionsSetting.nameOf.
        String type = setting.get("type").getAsString();
        permissionsSetting.setType(PermissionsSetting.nameOf(type));
        List<PermissionsOption> options = parsePermissionOptions(setting.getAsJsonArray("select"));
        // A missing or empty select array leaves the select options as the new PermissionsSetting
        // holds them.
        if (options != null) {
            permissionsSetting.setSelectOptions(options);
        }
        return permissionsSetting;
    }

    /**
     * 从json中解析permission的option 转化为model集合
     *
     * @param options
     */
    @Nullable
    private List<PermissionsOption> parsePermissionOptions(JsonArray options) {
        // Null, JSON null or an empty array all give null rather than an empty list, which is why
        // callers check for null.
        if (options == null || options.isJsonNull() || options.size() <= 0) return null;
        List<PermissionsOption> temp = new ArrayList<>(options.size());
        for (JsonElement o : options) {
            PermissionsOption option = JsonUtils.fromJson(o.toString(), PermissionsOption.class);
            // The type is read again from the raw element and mapped with
            // PermissionsOption.nameOf, replacing whatever deserialization put there.
            String type = o.getAsJsonObject().get("type").getAsString();
            option.setType(PermissionsOption.nameOf(type));
            temp.add(option);
        }
        return temp;
    }

    @Nullable
    private Object getDataByOption(Path path, PermissionsOption option) {
        if (option == null) return null;
        // Constant codes are parsed as ints and turned into the enum of the first path list, in
        // the order shown, that holds the path. For a path in rangeTypePathList, code "2" gives
        // RangeType.valueOf(2). Paths in valuePathList get the option itself back. A non-numeric
        // code throws NumberFormatException.
        if (option.getType() == PermissionsOption.Type.Constant) {
            if (PermissionsPath.grandTypePathList.contains(path)) {
                return GrandType.valueOf(Integer.parseInt(option.getCode()));
            } else if (PermissionsPath.rangeTypePathList.contains(path)) {
                return RangeType.valueOf(Integer.parseInt(option.getCode()));
            } else if (PermissionsPath.searchTypePathList.contains(path)) {
                return SearchType.valueOf(Integer.parseInt(option.getCode()));
            } else if (PermissionsPath.grandMultiTypePathList.contains(path)) {
                return StaffType.valueOf(Integer.parseInt(option.getCode()));
            } else if (PermissionsPath.valuePathList.contains(path)) {
                return option;
            }
        } else if (option.getType() == PermissionsOption.Type.Id) {
            if (PermissionsPath.warehouseTypePathList.contains(path)) {
                return DomainRegisterManager.getApi().getWarehouseService().warehouseOfId(Long.valueOf(option.getCode()));
            } else if (PermissionsPath.shopTypePathList.contains(path)) {
                return DomainRegisterManager.getApi().getShopService().shopOfId(Long.valueOf(option.getCode()));
            } else if (PermissionsPath.productGroupTypePathList.contains(path)) {
                return DomainRegisterManager.getApi().getProductGroupService().productGroupOfId(Long.valueOf(option.getCode()));
            }
        }
        return null;
    }

    @Override
    public boolean valuePermission(Path path, String name) {
        boolean isCodeYes = false;
        IPermissions permissions = findPermissions(path);
        if (permissions instanceof MultiSelectPermissions) {
            MultiSelectPermissions<PermissionsOption> multi = (MultiSelectPermissions) permissions;
            List<PermissionsOption> options = multi.getSelection();
            if (options == null) return false;
            for (PermissionsOption option : options) {
                if (option.getKey().equals(name)) {
                    isCodeYes = option.isCodeYes();
                    break;
                }
            }
        } else if (permissions instanceof NonePermissions) {
            isCodeYes = false;
        }
        return isCodeYes;
    }
}
