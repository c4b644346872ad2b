package com.veldevex.zarkofly.pravoslvanikalendar;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Android creates this activity, so every field starts at its Java default (0 for int, null for
 * references) until the activity's code assigns it. Values are lost when the activity is recreated
 * unless they are saved and restored.
 */
public class ZitijeViewWidget extends AppCompatActivity {
    public int SisCrkv;

    public int poatBeli;

    public int postOnOf;
    public int postOnOf1;

    public int postPrvi;
    public int postDrugi;
    public int postTreci;

    public int LatCir;
    /**
     * This field is private, so only this class can set it, and it stays null until then.
     */
    private DatabaseHelper dbHelper;
    public int gOci;

    /**
     * These strings start as null, not empty, so code that reads them before assignment must
     * handle null.
     */
    public  String dan;
    public  String godina;
    public  String mesec;

    public int dd;
    public int mm;
    public int  yy;
    public int dn;
    public int dwMitrovdan;
    public int dwMiholjdan;

    int mZadusnica1;
    int mZadusnica2;
    int mZadusnica3;
    int mZadunica4;
    int mTeodor;
    int mNSvetihOtaca;
    int mCetvrtak;
    int mPetak;
    int mSubota;
    int mNTomina;
    int mNMitruFaraseju;
    int mNRaslab;
    int mPonedeljak;
    int mUtorak;
    int mNSlepog;
    int mNSlepogP;
    int mNSiropusna;
    int mNPedeset;
    int mNPedesetP;
    int mNSamar;
    int mUskrs;
    int mUskrsP;
    int mNMesopusna;
    int mNMironosica;
    int mSpasovdan;
    int mNBludna;
    int mBdenije1;
    int mOci;
    int mCveti;
    int mVrbica;
    int mTrojicaPon;
    int mTrojicaUto;
    int mTrojica;
    int mDetinci;
    int mBdenije2;
    int mMesnePoklade;
    int mBelePoklade;
    int mPetrovskePoklade;
    int mMaterici;

    int dOci;
    int dOciDec;
    int dZadusnca1;
    int dZaduanica2;
    int dZadusnica3;
    int dZadusnica4;
    int dTeodor;
    int dNSvetihOtaca;
    int dCetvrtak;
    int dPetak;
    int dSubota;
    int dNTomina;
    int dNMitruFariseju;
    int dNRaslab;
    int dPonedeljak;
    int dUtorak;
    int dNSLepog;
    int dNSLepogP;
    int dNSiropusna;
    int dNPoedest;
    int dNPoedestP;
    int dNSamar;
    int dUskrs;
    int dUskrsP;
    int dNMesopusna;
    int dNMironosica;
    int dMaterici;
    int dSpasovdan;
    int dNBludna;
    int dBdenije1;
    int dCveti;
    int dVrbica;
    int dTrojicaPon;
    int dTrojicaUto;
    int dTrojica;
    int dDetinci;
    int dBdenije2;
    int dMenePoklade;
    int dBelePolkade;
    int dPetrovskePoklade;

    TextView text;
    int font;
    int pismo;

    int Mprepolovenje;
    int Dprepolovenje;

    int DodanijePrepolovenja;
    int ModanijePrepolovenja;

    int DodanijaVaskrsa;
    int ModanijaVaskrsa;

    int mpostN1;
    int dpostN1;
    int mpostN2;
    int dpostN2;
    int mpostN3;
    int dpostN3;
    int mpostN4;
    int dpostN4;
    int mpostN5;
    int dpostN5;
    int mpostN6;
    int dpostN6;
    int mpostN7;
    int dpostN7;
    Button close;
}
