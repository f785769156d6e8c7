package com.renneza.cmai.baselib.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fits an HTML body to a phone-wide WebView: every img loses its width, height and style
 * attributes and gets "max-width:100%;height:auto" instead, e.g. <img src="a.png" width="900">
 * becomes <img style="max-width:100%;height:auto" src="a.png">. null gives "".
 */
public class HtmlFormat {

    private static final Pattern IMG = Pattern.compile("<img\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SIZE_ATTR = Pattern.compile(
            "\\s(width|height|style)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", Pattern.CASE_INSENSITIVE);

    public static String getNewContent(String htmlText) {
        if (htmlText == null) {
            return "";
        }
        Matcher matcher = IMG.matcher(htmlText);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String attrs = SIZE_ATTR.matcher(matcher.group(1)).replaceAll("");
            matcher.appendReplacement(out, Matcher.quoteReplacement(
                    "<img style=\"max-width:100%;height:auto\"" + attrs + ">"));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
