/*
 * Shows the bundled help PDF in a vertically scrolling viewer, choosing the Chinese or English
 * document from the device language.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.databinding.IncludeHelpBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;

/**
 * @description: 帮助界面
 */
public class HelpActivity extends BaseToolbarActivity<IncludeHelpBinding> {
    @Override
    protected int subToolbarLayoutId() {
        return R.layout.include_help;
    }

    @Override
    protected int title() {
        return R.string.help;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);

        // Both paths are asset files, so each PDF must exist under assets/pdf; the viewer opens on
        // the first page with double-tap zoom enabled.
        String fileName = CommonUtils.isZh(this) ? "pdf/help_document_cn.pdf" : "pdf/help_document_en.pdf";

        mSubDataBinding.pdfView.fromAsset(fileName)
                .enableDoubletap(true)
                .defaultPage(0)
                .swipeHorizontal(false)
                .load();
    }
}
