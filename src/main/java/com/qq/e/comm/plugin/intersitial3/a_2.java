package com.qq.e.comm.plugin.intersitial3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syvora.game.R;
import com.qq.e.comm.plugin.i0.v;
import com.qq.e.comm.plugin.u.i;
import com.qq.e.comm.plugin.util.a1;
import com.qq.e.comm.plugin.util.y1;
import com.qq.e.comm.util.GDTLogger;

/**
 * Activity-bound ad screen. x is set when a render failure switches buildViews() to the native
 * image view, and y is set when that image also fails.
 */
public class a_2 extends com.qq.e.comm.plugin.u.e implements com.qq.e.comm.plugin.intersitial3.i.b_2.a_2 {
    public static final String z = "a";
    public boolean y;
    public com.qq.e.comm.plugin.intersitial3.i.b_2 u;
    public com.qq.e.comm.plugin.t.k.f v_3;
    public boolean x;
    public View w;

    public a_2(Activity activity) {
        super(activity);
    }

    @Override
    public long a(com.qq.e.comm.plugin.d0.e adData) {
        if (adData.X0()) {
            return com.qq.e.comm.plugin.s.b_2.c(adData);
        }
        return -1;
    }

    @Override
    public void a(int errorCode, int videoDuration) {
        v.b(errorCode, new com.qq.e.comm.plugin.i0.d().a(com.qq.e.comm.plugin.b.f.INTERSTITIAL3_FULL), videoDuration);
    }

    @Override
    public void a(com.qq.e.comm.plugin.g.f event) {
        // Once y is set, events no longer forward a view. Otherwise the view passed matches the
        // one buildViews() registered for the current branch.
        if (!this.y) {
            this.e_3.a(com.qq.e.comm.plugin.d.a_2.a().a(this.x ? this.g : this.w));
        }
    }

    @Override
    public void c(boolean z) {
        if (this.o) {
            super.c(z);
        }
    }

    @Override
    public int d() {
        return 4;
    }

    @Override
    public void g() {
        if (this.o) {
            super.g();
        }
    }

    @Override
    public void j() {
        // f_3.f() is also the URL that buildViews() loads into j.
        if (this.o || !TextUtils.isEmpty(this.f_3.f())) {
            super.j();
        }
    }

    @Override
    public com.qq.e.comm.plugin.u.d o() {
        return new i(this.d_3, this.f_3, this.k, "l".equals(com.qq.e.comm.plugin.a0.a_2.d().c().q()), a(this.f_3), com.qq.e.comm.plugin.intersitial2.l.e.b(), com.qq.e.comm.plugin.intersitial2.l.e.a(this.f_3), com.qq.e.comm.plugin.intersitial2.l.e.b(this.f_3.e0()), com.qq.e.comm.plugin.a0.a_2.d().f().a("ifsvmpt", this.f_3.e0(), 5000));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the views buildViews() may have registered. Either can be null, depending
        // on which branch ran.
        if (this.w != null) {
            com.qq.e.comm.plugin.d.a_2.a().b(this.w);
        }
        if (this.g != null) {
            com.qq.e.comm.plugin.d.a_2.a().b(this.g);
        }
        // v_3 is created lazily in buildViews(), so lifecycle calls must allow null.
        if (this.v_3 != null) {
            this.v_3.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.v_3 != null) {
            this.v_3.d();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.v_3 != null) {
            this.v_3.g();
        }
    }

    @Override
    public void p() {
        super.p();
        // When o is unset and x is already true, q() has built the views itself.
        if (this.o) {
            if ((this.e_3.y() || this.e_3.u()) && this.j != null) {
                d(false);
            }
        } else if (!this.x) {
            buildViews();
        }
    }

    @Override
    public void q() {
        super.q();
        a1.a(z, "onRenderFail");
        // Only the first render failure switches branches. x is set before buildViews() so
        // buildViews() takes the native image path.
        if (!this.x && !this.y) {
            this.x = true;
            buildViews();
        }
    }

    // Builds the ad views: web view, image or native content, controller and float view.
    private void buildViews() {
        // The whole build runs only while o is unset.
        if (!this.o) {
            // Clears i so a later call from q() does not stack views over those from p().
            this.i.removeAllViews();
            if (this.j != null) {
                y1.a(this.j.a());
                this.j.loadUrl(this.f_3.f());
                this.j.a(this.i);
            }
            if (this.x) {
                this.g = new com.qq.e.comm.plugin.intersitial3.i.a_2(this.d_3, this.f_3, new com.qq.e.comm.plugin.intersitial3.i.a_2.d() {
                    @Override
                    public void a(int i, Exception exc) {
                        // If j exists, the error is passed on through j and u. Without j nothing
                        // else can show, so c() is called.
                        a_2.this.y = true;
                        if (a_2.this.j != null) {
                            a_2.this.j.a(false);
                            if (a_2.this.u != null) {
                                a_2.this.u.a();
                            }
                            return;
                        }
                        a1.a(a_2.z, "native image load error");
                        GDTLogger.e("插屏全屏图文广告展示失败");
                        a_2.this.c();
                    }
                });
                // The native path sets 10 and the layout path sets 2, each before the view is
                // registered with f_3.
                this.f_3.b(10);
                com.qq.e.comm.plugin.d.a_2.a().a(this.g, this.f_3);
                this.i.addView(this.g);
            }
            if (!this.x) {
                this.g = this.e_3.l();
                if (this.g != null) {
                    y1.a(this.g);
                    this.w = ((ViewGroup) this.g).getChildAt(0);
                    if (this.w != null) {
                        this.f_3.b(2);
                        com.qq.e.comm.plugin.d.a_2.a().a(this.w, this.f_3);
                        this.w.setId(R.xml.anythink_bk_tt_file_path);
                    }
                }
            }
            RelativeLayout relativeLayout = new RelativeLayout(this.d_3);
            // On the x path, g was already added to i directly. The layout path wraps g, if any,
            // with two extra views.
            if (!this.x && this.g != null) {
                relativeLayout.addView(this.g);
            }
            // u and v_3 are created once and reused across calls to buildViews().
            if (this.u == null) {
                this.u = new com.qq.e.comm.plugin.intersitial3.i.b_2(this.d_3);
            }
            this.u.a(this.x ? this.g : relativeLayout, this.j, this.x, false);
            this.u.a(this);
            if (!this.x) {
                relativeLayout.addView(com.qq.e.comm.plugin.intersitial3.i.a_2.b(this.d_3, this.f_3));
                relativeLayout.addView(com.qq.e.comm.plugin.intersitial3.i.a_2.a(this.d_3, this.f_3));
                this.i.addView(relativeLayout);
            }
            if (this.v_3 == null) {
                this.v_3 = new com.qq.e.comm.plugin.t.k.f(this.d_3, this.f_3);
                this.v_3.a(new com.qq.e.comm.plugin.t.k.f.b_2() {
                    @Override
                    public void a() {
                        a_2.this.c();
                    }

                    @Override
                    public void b() {
                        // Does nothing once the native image has failed.
                        if (a_2.this.u != null && !a_2.this.y) {
                            a_2.this.u.a();
                        }
                    }
                });
            }
            this.v_3.bringToFront();
            this.v_3.a(this.i, this.r_2);
        }
    }
}
