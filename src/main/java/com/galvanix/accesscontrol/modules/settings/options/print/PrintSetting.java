/*
 * A settings entry that shows a print button. The view holder inflates its layout, and each bind
 * attaches a click handler. On builds without a hardware printer, the handler discovers a printer
 * through the print helper, then prints a page with the body text "Printer" and a logo. Both steps
 * are asynchronous Singles chained in order, because the Printable needs the PrinterInfo that
 * discovery returns. A discovery failure shows a toast; a print failure is only logged.
 */
package com.galvanix.accesscontrol.modules.settings.options.print;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.galvanix.openitemsdk.utils.printer.PrintHelper;
import com.galvanix.openitemsdk.utils.printer.Printable;
import com.galvanix.openitemsdk.utils.printer.PrinterInfo;

import io.reactivex.observers.DisposableSingleObserver;

public class PrintSetting extends Setting {
    private static final String TAG = "PrintSetting";

    public PrintSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_print, parent, false);
        // The holder keeps the button lookup so bind need not search the view again.
        return new PrintViewHolder(view);
    }

    @Override
    public boolean onRegister(AppData appData) {
        // The result comes from the data singleton's tester flag; the passed appData is not read.
        return OpenItemData.getInstance().isDevelopmentTester();
    }

    @Override
    public String getTitle() {
        return "Print Setting";
    }

    @Override
    public void onClick(View v) {

    }

    public class PrintViewHolder extends SettingViewHolder {
        Button btnPrint;

        public PrintViewHolder(View itemView) {
            super(itemView);

            btnPrint = itemView.findViewById(R.id.btnPrint);
        }

        @Override
        public void bind(Setting item) {
            // Each bind replaces the previous listener, so rebinding does not stack handlers.
            btnPrint.setOnClickListener((view) -> {
                // When the build reports a hardware printer, the click does nothing.
                if (!BuildHelper.isHardwarePrinter()) {
                    // Discovery runs first; its PrinterInfo is needed before anything can be
                    // printed.
                    PrintHelper.canPrint(getContext())
                            .subscribe(new DisposableSingleObserver<PrinterInfo>() {
                                @Override
                                public void onSuccess(PrinterInfo printerInfo) {
                                    Print print = new Print(getContext())
                                            .addBody("Printer")
                                            .addLogo("cloudsell_logo");

                                    // Pairs the discovered printer with the content to print.
                                    Printable printable = new Printable(printerInfo, print);

                                    PrintHelper.Print(getContext(), printable)
                                            .subscribe(new DisposableSingleObserver<Object>() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    // The print outcome is only logged; the user gets no
                                                    // feedback either way.
                                                    Log.d(TAG, "Successful");
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Log.d(TAG, "PrintException: " + e.getMessage());
                                                }
                                            });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only a discovery failure reaches the user, as a short toast.
                                    Toast.makeText(getContext(), "Failed to Discover Printer", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            });
        }
    }
}
