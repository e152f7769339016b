/*
 * Scans QR codes with a ZXing camera view and routes each decoded text by its kind. A network URL
 * that contains the configured student-card URL selects the matching child and returns to the main
 * screen. Any other network URL opens in a web page, and plain text goes to an option dialog.
 * Camera permission is requested once the activity is created, and the camera starts and stops
 * with onStart and onStop only while cameraStarted is true. lightOn holds the flashlight state
 * shared by the toggle and its icon and label.
 */
package com.pridano.edu.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.edu.business.domain.PortalConfig;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.MainActivity;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.util.ImagePickerDialog;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.util.PermissionHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.TokenStore;
import app.stats.PageHitBuilder;
import app.broadcast.BroadcastManager;
import app.core.prefs.Prefs;
import com.pridano.edu.R;

@Route(path = "/push/ScanCode")
public class ScanFragment extends BaseFragment implements PageHitBuilder.PageNameProvider{
    private final app.permissions.core.request.PermissionListener permissionCallback = new PermissionListener(this); //照相机权限检查

    private final View.OnClickListener navigationClickListener = new BackClickListener(this);

    private final app.picker.ImagePicker.PickerCallback pickerCallback = new ImagePickCallback(this);

    io.reactivex.disposables.Disposable loader;

    private ScanOptDialog.CopyCallback optDialogCallback = new ClipboardCopyListener(this);

    private final DialogInterface.OnDismissListener optDialogDismissListener = new SpotRestartListener(this);

    private final cn.bingoogolapple.qrcode.core.QRCodeView.Delegate qrDelegate = new QrCodeListener(this);

    private ImagePickerDialog pictureSelector;

    ImageView light;

    TextView lightStatus;

    MultipleRefreshLayout multipleRefreshLayout;

    Toolbar toolbar;

    //是否打开的状态
    private boolean lightOn;

    /**
     * Gates the camera calls in onStart and onStop; while false, neither lifecycle method touches
     * the camera.
     */
    boolean cameraStarted;

    ZXingView zXingView;

    private void openResultPage(String result){
        // Request code 10090 is matched in onActivityResult, which finishes the host activity with
        // RESULT_OK when this page returns.
        IntentNavigator.openWebkitForResult(this, null, result, 10090);
    }

    private void handleStudentCard(String result){
        String studentId = null;
        Matcher matcher = Pattern.compile("\\?(\\w+)$").matcher(result);
        if (matcher.find()) {
            studentId = matcher.group(1);
        }
        if(studentId != null){
            // The QR holds the card's student code; the home remembers the child by studentID.
            String id = studentIdOf(studentId);
            if(id != null){
                // The preference file is named "<userId>_remember", so each logged-in user keeps
                // their own remembered student_id.
                Prefs.getNamed(getContext(), String.format("%1$s_remember", TokenStore.getUserId(getContext()))).put("student_id", id);

                navigateToMain();
                // The refresh broadcast follows navigation so the main screen reloads with the
                // newly stored student.
                BroadcastManager.sendBroadcast2(getContext(), EventActions.ACTION_REFRESH_STUDENT, null);
            }else{
                openResultPage(result);
            }
        }else{
            openResultPage(result);
        }
    }

    /**
     * Linear search over the portal store's students; null entries or codes are skipped, the first
     * match wins, and an empty list or no match gives null.
     */
    private String studentIdOf(String studentCode){
        List<Student> students = ((PortalState) PortalActions.getStore(getContext()).state()).students;
        if(ListUtil.isNotEmpty(students)){
            for(Student student : students){
                if(student != null && student.studentCode != null && student.studentCode.equals(studentCode)){
                    return student.studentID;
                }
            }
        }
        return null;
    }

    final void handleScanResult(String result){
        // Only http and https URLs take this branch; any other text, including other URL schemes,
        // goes to the option dialog.
        if(URLUtil.isNetworkUrl(result)){
            PortalConfig config = ((PortalState) PortalActions.getStore(getContext()).state()).config;
            // Fallback used when the portal config, its studentCardUrl or that URL is null.
            String url = "https://test.school.example/s.jsp";
            if(config != null && config.studentCardUrl != null && config.studentCardUrl.url != null){
                url = config.studentCardUrl.url;
            }
            // A substring test, so the card URL may appear anywhere in the scanned text, including
            // inside a query value.
            if(result.contains(url)){
                handleStudentCard(result);
            }else{
                openResultPage(result);
            }
        }else{
            //弹出打开dialog
            ScanOptDialog optDialog = new ScanOptDialog(getContext());
            optDialog.setCallback(optDialogCallback);
            optDialog.setOnDismissListener(optDialogDismissListener);
            optDialog.show();
            optDialog.showResult(result);
        }
    }

    private void navigateToMain(){
        Intent intent = new Intent(getContext(), MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and drops the activities above it;
        // tab_position 1 selects the tab shown on arrival.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tab_position", 1);
        startActivity(intent);
    }

    @Override
    protected int getLayoutResId(){
        return R.layout.fragment_scan;
    }

    final void vibrate(){
        // The service may be absent on some devices, hence the null check before a 200 ms pulse.
        Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if(vibrator != null){
            vibrator.vibrate(200L);
        }
    }

    @Override
    public void showLoading(){
        super.showLoading();

        // Skips autoRefresh when a refresh is already running, so the animation is not restarted.
        if(multipleRefreshLayout != null && !multipleRefreshLayout.isRefreshing()){
            multipleRefreshLayout.autoRefresh(true);
        }
    }

    @Override
    public void hideLoading(){
        super.hideLoading();

        if(multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()){
            multipleRefreshLayout.finishRefresh();
        }
    }

    void controlLight(){
        // The label shows the next action: with the light on it reads the close-light string, and
        // off it reads the open-light string.
        lightOn = !lightOn;
        if(lightOn){
            zXingView.openFlashlight();
        }else{
            zXingView.closeFlashlight();
        }
        light.setImageResource(lightOn ? R.drawable.icon_scan_light_active : R.drawable.icon_scan_light_normal);
        lightStatus.setText(lightOn ? getContext().getString(R.string.scan_close_light) : getContext().getString(R.string.scan_open_light));
    }

    @Override
    public String getPageName(){
        return getString(R.string.scan_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        ImagePickerDialog.ImagePickerBuilder builder = new ImagePickerDialog.ImagePickerBuilder(this);
        builder.setResultCallback(pickerCallback);
        this.pictureSelector = builder.build();

        //申请权限
        PermissionHelper.requestPermissions(this, permissionCallback, Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Restores the scan frame after any returning activity, before the picker or the result
        // code is checked.
        zXingView.showScanRect();

        if(this.pictureSelector != null){
            // The picker gets the result first; if it consumes it, the 10090 check is skipped.
            if(this.pictureSelector.onActivityResult(requestCode, resultCode, data)){
                return;
            }
        }

        if(requestCode == 10090){
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView(){
        // Disposes a still-running load so it cannot deliver into a destroyed view.
        if(this.loader != null && !this.loader.isDisposed()){
            this.loader.dispose();
        }

        if(zXingView != null){
            // Releases the scanner's resources before the base class tears down the view.
            zXingView.onDestroy();
        }

        super.onDestroyView();
    }

    void onGalley(){
        if(this.pictureSelector != null){
            this.pictureSelector.openGallery();
        }
    }

    @Override
    public void onStart(){
        super.onStart();

        if(cameraStarted){
            // Restarting both camera and spotting is needed because onStop stopped the camera.
            zXingView.startCamera();
            zXingView.startSpotAndShowRect();
        }
    }

    @Override
    public void onStop(){
        if(cameraStarted){
            zXingView.stopCamera();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // The delegate receives decode results and the toolbar's back button gets its handler once
        // the views exist.
        zXingView.setDelegate(qrDelegate);
        toolbar.setNavigationOnClickListener(navigationClickListener);
    }
}
