/*
 * Backs the wireless settings screen, exposing the Wi-Fi name, Bluetooth name, band type and
 * selected channel as LiveData. Edits are saved to SettingsStore and, while connected, sent to the
 * box through AppFeatures.box. Name edits go through either an embedded InputFragment or an
 * InputDialogX, whose validator both checks and applies the input. Band and channel choices flow
 * from the box's supported-channel string through loadChannelNames and buildChannelItems into
 * popups. setFragment and the lazy getters (getWifiName, getBtName, getWifiType) must run before
 * the edit and popup methods, which read those fields directly.
 */
package app.dashboard2;

import app.dashboard.InputFragment;

import app.settings.SettingsStore;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bluetooth.DensityUtil;
import app.bluetooth.DropdownPopup;
import app.bluetooth.Logger;
import app.buffer.AppFeatures;
import app.buffer.BoxInfoProvider;
import app.channel.ChannelIndexItem;
import app.channel.ChannelItem;
import app.dialog.InputDialogX;
import app.ui.adapter.ChannelListAdapter;

import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.SelectTextSettingsItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 无线设置页 ViewModel。
 */
public class WirelessSettingsViewModel extends AndroidViewModel {

    /** 当前频段下的信道列表 */
    private final List<ChannelItem> channelItems = new ArrayList<>();
    /** 盒子支持的信道号，原始字符串 */
    private final List<String> channelNames = new ArrayList<>();

    // region 状态

    private String[] bandNames = new String[]{"2.4G","5G"};

    /**
     * Null until getWifiName creates it and seeds it from SettingsStore or the box.
     */
    private MutableLiveData<String> wifiName;
    /**
     * Null until getBtName creates it, using the same store-then-box lookup.
     */
    private MutableLiveData<String> btName;
    /**
     * Band code: 5 means 5G and any other value means 2.4G. Null until getWifiType creates it,
     * defaulting to 5.
     */
    private MutableLiveData<Integer> wifiType;

    /** 当前已选信道 */

    private final MutableLiveData<String> selectedChannel = new MutableLiveData<>();

    // endregion

    private WeakReference<FragmentManager> fragmentRef;
    /**
     * One InputFragment is shared by editWifiName and editBtName, and each call swaps in its own
     * validator, so the most recent call decides which name a submit changes.
     */
    private InputFragment nameEditor;

    public WirelessSettingsViewModel(Application application) {
        super(application);
        // Seeds the selection from the box's current channel, so the channel popup can highlight
        // it before any band change.
        selectedChannel.setValue(String.valueOf(BoxInfoProvider.getInstance().getChannel()));    }

    /**
     * 按频段筛选信道：信道号 >= 36 属于 5G，其余属于 2.4G。
     */
    private List<ChannelItem> buildChannelItems(boolean spectrum5g) {
        // Rebuilds the shared channelItems field in place; the returned list is that same field,
        // so a later call replaces the contents any earlier caller holds.
        channelItems.clear();
        for(int i=0;i<channelNames.size();i++){
            // Marks the entry matching the box's current channel; every entry must be a plain
            // integer, or parseInt throws NumberFormatException. Example: supported "1,6,36,149"
            // gives [1,6] for 2.4G and [36,149] for 5G.
            boolean isSelect = BoxInfoProvider.getInstance().getChannel() == Integer.parseInt(channelNames.get(i));
           if(spectrum5g) {
               if( Integer.parseInt(channelNames.get(i)) >= 36) {
                   channelItems.add(new ChannelItem(channelNames.get(i),isSelect));
               }
           }else{
               if(Integer.parseInt(channelNames.get(i)) < 36) {
                   channelItems.add(new ChannelItem(channelNames.get(i),isSelect));
               }
           }
        }
        return channelItems;
    }

    /**
     * 从盒子信息重新读取支持的信道列表（逗号分隔）。
     */
    private void loadChannelNames() {
        // Clears first, so a box with no supported channels yields an empty list rather than the
        // previous entries.
        channelNames.clear();

        if (!TextUtils.isEmpty(BoxInfoProvider.getInstance().getSupportedChannels())) {
            // split(",") keeps any spaces around entries, and the later parseInt calls reject
            // them.
            channelNames.addAll(Arrays.asList(BoxInfoProvider.getInstance().getSupportedChannels().split(",")));
        }
    }

    /**
     * 显示名称输入框：已添加过则直接显示，否则放入 R.id.ju 容器。
     */

    private void showNameEditor(

    ) {
        if (nameEditor != null) {
            // Needs setFragment to have run first.
            FragmentTransaction ft = fragmentRef.get().beginTransaction();
            // Showing an already added fragment avoids adding a second copy to the container.
            if (nameEditor.isAdded()) {
                ft.show(nameEditor);
            } else {
                ft.add(R.id.ju, nameEditor);
            }
            ft.commit();
        }
    }

    public void editWifiName(


    ) {
        if(nameEditor == null) {
            nameEditor = InputFragment.newInstance(fragmentRef.get());
        }
        // The validator both checks and applies the input: it returns false for an empty name or
        // one over 16 bytes, and accepts an unchanged name without writing anything.
        nameEditor.setValidator(new InputFragment.InputValidator() {
            @Override
            public boolean validate(String input) {
                if(TextUtils.isEmpty(input)) {
                    return false;
                }else if(input.getBytes().length> 16 ){
                    return false;
                }
                if(!input.equals(wifiName.getValue())) {
                    wifiName.setValue(input);
                    SettingsStore.getInstance().putString("WifiName",input);
                    // The name is saved locally even when offline; the box receives it only while
                    // connected.
                    if(AppFeatures.isConnected()) {
                        AppFeatures.box.setWifiName(input.getBytes());
                    }
                }
                return true;
            }
        });
        nameEditor.setInitialValues(
                getApplication().getResources().getString(R.string.pn),
                wifiName.getValue()
        );
        // The title and current name are set before showing, so the editor opens prefilled.
        showNameEditor();

    }

    public void setSelectedChannel(String channel) {
        if (selectedChannel != null) {
            selectedChannel.setValue(channel);
        }
    }

    /**
     * 用户选中频段时的入口：保存设置、同步到盒子并重新选择信道。
     */
    public void setWifiType(int type) {
        // Updates the LiveData, the store and the box, then reselects the channel, so the channel
        // list matches the new band.
        wifiType.setValue(type);
        SettingsStore.getInstance().putInt("wifi_type", type);
        if(AppFeatures.isConnected())
        AppFeatures.box.setWifiType(type);
        /* 切换频段同时刷新可选信道集。 */
        loadChannelNames();
        // Any type other than 5 is treated as 2.4G.
        boolean spectrum5g =(type== 5);
        List<ChannelItem> list = buildChannelItems(spectrum5g);
        // When connected, picks the new band's first channel (or 149) and pushes it to the
        // provider and box. Example: type 5 with "1,6,36,149" picks 149; without 149 it picks 36.
        // Connected with an empty list leaves the selection unchanged.
        if (!list.isEmpty() && AppFeatures.isConnected()) {
            String targetChannel = list.get(0).getChannel();
            // 5G 下盒子支持 149 信道时优先选用
            if (spectrum5g&&BoxInfoProvider.getInstance().getSupportedChannels().contains(String.valueOf(149))) {
                targetChannel = String.valueOf(149);
            }
            selectedChannel.setValue(targetChannel);
            BoxInfoProvider.getInstance().setChannel(Integer.parseInt(targetChannel));
            AppFeatures.box.setChannel(Integer.parseInt(targetChannel));
        }else if(!AppFeatures.isConnected()){
            selectedChannel.setValue("0");
        }
    }
    public void onBandClick(View view) {
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) view;
        // Maps the stored band to a popup index: 5 selects index 1 ("5G") and anything else
        // selects index 0. Needs getWifiType to have run.
        settingsItem.showOptionsPopup(bandNames, wifiType.getValue()==5?1:0, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 settingsItem.setCurIndex(position);
                 // Index 1 sets type 5; any other index sets 24.
                 if(position==1){
                     setWifiType(5);
                 }else setWifiType(24);
            }
        });
    }

    /**
     * Dialog version of editWifiName, with a limit of 15 bytes instead of 16.
     */
    public void showWifiNameDialog(){
        InputDialogX dialog = new InputDialogX(R.string.pn,wifiName.getValue());
        dialog.show(fragmentRef.get(),"InputDialog");
        // The validator is attached after show() and applies the same store-and-box update as
        // editWifiName.
        dialog.setValidator(new InputDialogX.InputValidator() {
            @Override
            public boolean validate(String input) {
                if(TextUtils.isEmpty(input)) {
                    return false;
                }else if(input.getBytes().length> 15 ){
                    return false;
                }
                if(!input.equals(wifiName.getValue())) {
                    wifiName.setValue(input);
                    SettingsStore.getInstance().putString("WifiName",input);
                    if(AppFeatures.isConnected()) {
                        AppFeatures.box.setWifiName(input.getBytes());
                    }
                }
                return true;
            }
        });
    }
    public void showChannelPopup(View view){
        // Offline, the previous channel list is reused, which is empty if nothing was loaded
        // before.
        if(AppFeatures.isConnected()) {
            loadChannelNames();
        }else {
            Logger.log("WirelessSettingsViewModel", "channel list ==null");
        }
        boolean spectrum5g = (wifiType.getValue() == 5);
        SelectTextSettingsItem settingsItem = (SelectTextSettingsItem) view;
        // 初始化列表
        List<ChannelIndexItem> itemList = new LinkedList<>();
        List<ChannelItem> items = buildChannelItems(spectrum5g);
        // Falls back to index 0 when the selected channel is not in the current band; if several
        // entries match, the last one wins.
        int curIndex = 0;
        for(int i=0;i<items.size();i++) {
            if (selectedChannel.getValue().equals(items.get(i).getChannel())) {
                curIndex = i;
            }
            itemList.add(new ChannelIndexItem(i, items.get(i).getChannel()));
            // Logs the growing list once per item.
            Logger.log("WirelessSettingsViewModel", itemList.toString());
        }
        ChannelListAdapter adapter = new ChannelListAdapter(view.getContext(), itemList);
        settingsItem.setCurIndex(curIndex);
        // The popup is rebuilt on every call, and the current index is passed to show() so it is
        // highlighted.
        settingsItem.setListPopupWindowUtil(
                new DropdownPopup.Builder(view, adapter)
                        .setHorizontalOffset((int) settingsItem.formNameWidth)
                        .setWidth(DensityUtil.dpToPx(view.getContext(), 200.0F))
                        .setHeight(DensityUtil.dpToPx(view.getContext(), 130.0F))
                        .setBackground(view.getContext().getResources().getDrawable(R.drawable.e0))
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int newSelectPos, long id) {
                                // A pick updates the LiveData, the popup index, the provider and
                                // the box, in that order; items here is the shared channelItems
                                // list.
                                selectedChannel.setValue(items.get(newSelectPos).getChannel());
                                settingsItem.setCurIndex(newSelectPos);
                                BoxInfoProvider.getInstance().setChannel(Integer.parseInt(items.get(newSelectPos).getChannel()));
                                AppFeatures.box.setChannel(Integer.parseInt(items.get(newSelectPos).getChannel()));
                            }
                        })
                        .build()
        );
        settingsItem.getListPopupWindowUtil().show((int) settingsItem.formNameWidth, settingsItem.getCurIndex());
    }

    /**
     * Bluetooth counterpart of showWifiNameDialog, saving under "BtName" with the same 15-byte
     * limit.
     */
    public void showBtNameDialog(){
        InputDialogX dialog = new InputDialogX(R.string.d0,btName.getValue());
        dialog.show(fragmentRef.get(),"InputDialog");
        dialog.setValidator(new InputDialogX.InputValidator() {
            @Override
            public boolean validate(String input) {
                if(TextUtils.isEmpty(input)) {
                    return false;
                }else if(input.getBytes().length> 15 ){
                    return false;
                }
                if(!input.equals(btName.getValue())) {
                    btName.setValue(input);
                    SettingsStore.getInstance().putString("BtName",input);
                    if(AppFeatures.isConnected()) {
                        AppFeatures.box.setBtName(input.getBytes());
                    }
                }
                return true;
            }
        });
    }

    /**
     * Bluetooth counterpart of editWifiName: the same shared editor and 16-byte limit, writing to
     * btName, "BtName" and setBtName.
     */
    public void editBtName(){
        if(nameEditor == null) {
            nameEditor = InputFragment.newInstance(fragmentRef.get());
        }
        nameEditor.setValidator(new InputFragment.InputValidator() {
            @Override
            public boolean validate(String input) {
                if(TextUtils.isEmpty(input)) {
                    return false;
                }else if(input.getBytes().length> 16 ){
                    return false;
                }
                if(!input.equals(btName.getValue())) {
                    btName.setValue(input);
                    SettingsStore.getInstance().putString("BtName",input);
                    if(AppFeatures.isConnected()) {
                        AppFeatures.box.setBtName(input.getBytes());
                    }
                }
                return true;
            }
        });
        nameEditor.setInitialValues(
                getApplication().getResources().getString(R.string.d0),
                btName.getValue()
        );
        showNameEditor();

    }


    public MutableLiveData<String> getBtName(){
        if(btName == null) {
            btName = new MutableLiveData<>();

            // The stored name wins; the box is asked only when the store holds an empty string and
            // a box object exists, otherwise the value stays empty.
            String name = SettingsStore.getInstance().getString("BtName", "");
            if(TextUtils.isEmpty(name)){
               if( AppFeatures.box!=null )name=AppFeatures.getBtName();
            }
            btName.setValue(name);
        }
        return btName;

    }

    /** 返回当前选中信道。 */
    public MutableLiveData<String> getSelectedChannel() { return selectedChannel; }

    public MutableLiveData<String> getWifiName(){
        if(wifiName == null) {
            wifiName= new MutableLiveData<>();
            String name = SettingsStore.getInstance().getString("WifiName","");
            if(TextUtils.isEmpty(name)){
               // Same fallback as getBtName, but reads the name from the box object directly.
               if( AppFeatures.box!=null )name=AppFeatures.box.getWifiName();
            }
            wifiName.setValue(name);

        }
        return wifiName;
    }


    public void setFragment(FragmentManager fm){
        // Held weakly, so this ViewModel does not keep the FragmentManager reachable.
        fragmentRef = new WeakReference<>(fm);
    }
    public MutableLiveData<Integer> getWifiType(){
        if(wifiType == null) {
            wifiType = new MutableLiveData<>();
            // Defaults to 5, the 5G band code, when nothing is stored.
            wifiType.setValue(SettingsStore.getInstance().getInt("wifi_type",5));
        }
        return wifiType;
    }
}
