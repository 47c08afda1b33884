/*
 * Start splash shown as a dialog that neither the back key nor a touch outside can cancel. It
 * stays until dismissSplash is called, which ZmBridge.hideSplash does on the main thread.
 */
package zm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.my.tapdamengxiong.R;

public class StartSplashDialog extends Dialog {
    private Context mContext;
    public StartSplashDialog(Context context) {
        super(context, R.style.StartDialog);
        mContext = context;
        //未点击隐私协议界面按钮前不能取消闪屏
        setCancelable(false);//不触发返回键取消
        setCanceledOnTouchOutside(false);//不触发点击取消
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set when the dialog is first created, which happens on its first show.
        setContentView(R.layout.start_dialog);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
