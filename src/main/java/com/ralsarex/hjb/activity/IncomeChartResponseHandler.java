/*
 * Turns the income response into chart points for HjbHomeActivity's chartView. Each IncomeDto
 * becomes a CoordinateKeyValueBean whose label is its date rewritten from yyyy-MM-dd to MM/dd and
 * whose value is its income as a float. The content list is reversed in place before mapping, so
 * the points follow the reversed order. The chart is only updated when at least one entry arrives,
 * and otherwise it keeps what it had.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.bean.CoordinateKeyValueBean;
import com.ralsarex.hjb.bean.HjbIncomeDto;
import com.ralsarex.hjb.bean.IncomeDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class IncomeChartResponseHandler extends ResponseListener<HjbIncomeDto> {

    @Override
    public void onResponseFinished(Request<HjbIncomeDto> request, HttpResponse<HjbIncomeDto> httpresponse) {
        if (httpresponse != null) {
            HjbIncomeDto hjbincomedto = httpresponse.getBody();
            // Only the response, the body and getIncomeDtos() are null-checked, so getContent()
            // must return a non-null list.
            if (hjbincomedto != null && hjbincomedto.getIncomeDtos() != null && hjbincomedto.getIncomeDtos().getContent().size() > 0) {
                ArrayList<CoordinateKeyValueBean> arraylist = new ArrayList<CoordinateKeyValueBean>();
                // Both formatters use the default locale and time zone. A valid date keeps only
                // its month and day, in that order, separated by a slash.
                SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat("MM/dd");
                List<IncomeDto> incomedtos = hjbincomedto.getIncomeDtos().getContent();
                // Oldest first for the chart
                Collections.reverse(incomedtos);
                IncomeDto incomedto;
                CoordinateKeyValueBean coordinatekeyvaluebean;
                // The update clause adds each point after the body has built it, so the output
                // list keeps the reversed order one to one.
                for (Iterator<IncomeDto> iterator = incomedtos.iterator();
                        iterator.hasNext();
                        arraylist.add(coordinatekeyvaluebean)) {
                    incomedto = iterator.next();
                    String s;
                    try {
                        s = simpledateformat1.format(simpledateformat.parse(incomedto.getDate()));
                    } catch (ParseException parseexception) {
                        // A date that does not parse as yyyy-MM-dd is used as the label unchanged
                        // instead of dropping the point.
                        s = incomedto.getDate();
                    }
                    // The income goes through formatRate and is parsed back to a float, so the
                    // point carries that formatting's rounding.
                    coordinatekeyvaluebean = new CoordinateKeyValueBean(s, Float.valueOf(
                                MoneyFormatter.formatRate(incomedto.getIncome())).floatValue());
                }

                // A fresh list is built on each response and passed to setList.
                activity.chartView.setList(arraylist);
            }
        }
    }

    IncomeChartResponseHandler(HjbHomeActivity hjbhomeactivity) {
        super();
        activity = hjbhomeactivity;
    }

    final HjbHomeActivity activity;
}
