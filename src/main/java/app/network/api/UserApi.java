package app.network.api;

import android.edu.sso.domain.Extra;
import android.edu.sso.domain.User;
import android.edu.sso.params.UserParams;
import android.network.resty.domain.Entity;
import android.network.resty.domain.ResultEntity;

import c.a.j;

import d.h_2;

import g.c.e_2;
import g.c.m;
import g.c.q;
import g.v;

interface UserApi {

    @m("session")
    j<v<ResultEntity<User>>> signIn(@g.c.a_2 UserParams.SignIn params);

    @g.c.b_2("session")
    j<v<Entity>> getSession();

    @e_2("message/{phone}")
    j<v<ResultEntity<Extra>>> getMessage(@g.c.h_2("Cache-Control") h_2 control,
                                         @q("phone") String address);
}
