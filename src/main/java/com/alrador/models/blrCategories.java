/*
 * Models a category record with ids, titles, appearance fields, flags and a ranking, plus Fill,
 * which requests the root category list through Volley. Fill adds a GET request to the shared
 * queue from Global and returns msg1 at once. The listeners later overwrite msg1 with a success
 * marker, the JSON parse error or the Volley error. Because the request is asynchronous, Fill
 * returns the marker it set at its start, and the outcome has to be read from msg1 after a
 * callback has run.
 */
package com.alrador.models;

import android.content.Context;

import com.alrador.main.Global;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class blrCategories {
    /**
     * Fill passes this to Global.requestQueue, and only the context constructor assigns it.
     */
    private Context context;

    long 	_Id;
    long 	_ParentId;
    String _Title;
    String _TitleEn;
    String _Nickname;
    String _Desc;
    String _Background;
    String _Icon;
    String _FontIcon;
    String _CssClass;
    byte   _SliderType;
    boolean _IsActive;
    boolean _IsActiveB;
    long   _Ranking;
    /**
     * Gives every field a defined default: zero ids and ranking, empty strings, slider type 0 and
     * false flags.
     */
    public blrCategories(Context ctx ) {
        this.context=ctx;
        this._Id = 0;
        this._ParentId=0;
        this._Title= "";
        this._TitleEn= "";
        this._Nickname="";
        this._Desc="";
        this._Background="";
        this._Icon="";
        this._FontIcon="";
        this._CssClass="";
        this._SliderType=0;
        this._IsActive=false;
        this._IsActiveB=false;
        this._Ranking=0;
    }

    /**
     * Sets only the title, description and id, with the int id widened to long; the other strings
     * stay null, and the numbers and flags keep their Java defaults.
     */
    public blrCategories(String Name, String brief,int Id) {
        this._Title= Name ;
        this._Desc= brief;
        this._Id =Id;
    }

    public long get_Id() {
        return _Id;
    }

    public void set_Id(long _Id) {
        this._Id = _Id;
    }

    public long get_ParentId() {
        return _ParentId;
    }

    public void set_ParentId(long _ParentId) {
        this._ParentId = _ParentId;
    }

    public String get_Title() {
        return _Title;
    }

    public void set_Title(String _Title) {
        this._Title = _Title;
    }

    public String get_TitleEn() {
        return _TitleEn;
    }

    public void set_TitleEn(String _TitleEn) {
        this._TitleEn = _TitleEn;
    }

    public String get_Nickname() {
        return _Nickname;
    }

    public void set_Nickname(String _Nickname) {
        this._Nickname = _Nickname;
    }

    public String get_Desc() {
        return _Desc;
    }

    public void set_Desc(String _Desc) {
        this._Desc = _Desc;
    }

    public String get_Background() {
        return _Background;
    }

    public void set_Background(String _Background) {
        this._Background = _Background;
    }

    public String get_Icon() {
        return _Icon;
    }

    public void set_Icon(String _Icon) {
        this._Icon = _Icon;
    }

    public String get_FontIcon() {
        return _FontIcon;
    }

    public void set_FontIcon(String _FontIcon) {
        this._FontIcon = _FontIcon;
    }

    public String get_CssClass() {
        return _CssClass;
    }

    public void set_CssClass(String _CssClass) {
        this._CssClass = _CssClass;
    }

    public byte get_SliderType() {
        return _SliderType;
    }

    public void set_SliderType(byte _SliderType) {
        this._SliderType = _SliderType;
    }

    public boolean is_IsActive() {
        return _IsActive;
    }

    public void set_IsActive(boolean _IsActive) {
        this._IsActive = _IsActive;
    }

    public boolean is_IsActiveB() {
        return _IsActiveB;
    }

    public void set_IsActiveB(boolean _IsActiveB) {
        this._IsActiveB = _IsActiveB;
    }

    public long get_Ranking() {
        return _Ranking;
    }

    public void set_Ranking(long _Ranking) {
        this._Ranking = _Ranking;
    }
    /**
     * A status string that Fill and its two listeners overwrite; its value depends on whether a
     * callback has run yet.
     */
    public String msg1 = "";
    public String Fill() {
        msg1="payam666666666";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Global.JSON_URL_ListRootCategory,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The parsed object is not used further: a successful parse only
                            // switches msg1 to the success marker, and malformed text goes to the
                            // catch instead.
                            JSONObject jobj = new JSONObject(response);
                            msg1="payeeam";
                        } catch (JSONException ex) {
                            msg1 = ex.toString();
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and HTTP error statuses arrive here as a VolleyError,
                        // and its text replaces msg1.
                        msg1 = error.toString();
                    }
                });
        // Only queues the request, so the return below runs before either listener can change
        // msg1.
        Global.requestQueue(context).add(stringRequest);
        return msg1;
    }
}
