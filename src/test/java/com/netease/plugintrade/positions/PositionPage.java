package com.netease.plugintrade.positions;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.evvilix.publicservice.Goods;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.trade.factory.PositionFragmentFactory;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Shared set-up of the positions tests: the host started on a data folder, the user logged in to a partner
 * through the program's own login, and the trade tab's position page of that partner as
 * PositionFragmentFactory makes it (the trade tab shows it as a ViewPager page, hence the visibility hint).
 */
class PositionPage {
    final HostHarness host;
    final FragmentActivity activity;
    final String partnerId;

    PositionPage(String dataFolder, String partnerId) throws Exception {
        this.partnerId = partnerId;
        host = HostHarness.started(dataFolder);
        host.services.tradePartner.currentPartnerId = partnerId;
        // the host's catalogue: 100 g a lot of 1000 g, i.e. a hand weight of 0.1
        for (String ware : new String[]{"AG", "LSAG100g"}) {
            Goods goods = new Goods();
            goods.partnerId = "hht";
            goods.goodsId = ware;
            goods.goodsName = "白银";
            goods.bidRatio = "100";
            goods.bidGrams = "1000";
            host.services.tradePartner.goods.add(goods);
        }
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.tradeLogin(activity, partnerId);
    }

    /** A copy of stubs/data in folder with the given replies (path relative to the folder, JSON) written over it. */
    static String data(File folder, String... pathsAndReplies) throws Exception {
        HostHarness.copyOf("stubs/data", folder);
        for (int i = 0; i < pathsAndReplies.length; i += 2) {
            File file = new File(folder, pathsAndReplies[i]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), pathsAndReplies[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return folder.getPath();
    }

    View showPositions() {
        FrameLayout content = new FrameLayout(activity);
        content.setId(View.generateViewId());
        activity.setContentView(content);
        Fragment fragment = PositionFragmentFactory.createPositionFragment(partnerId);
        activity.getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
        fragment.setUserVisibleHint(true);
        host.settle();
        return fragment.getView();
    }

    /** The holding details of a ware as the position row's detail link opens them (URI host tradehhtholding). */
    Activity openHolding(String wareId, int openDirector) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("wareId", wareId);
        extras.putInt("OpenDirector", openDirector);
        host.services.uiBus.openUri("ntesfa://tradehhtholding", extras);
        return host.open(host.nextStartedActivity());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
