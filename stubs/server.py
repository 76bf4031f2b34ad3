#!/usr/bin/env python3
"""Stand-in for the two web services that the app calls, which cannot be reached here.

It answers, on this machine, the requests that RetrofitClient makes, each computed from the request
and the places in places.json beside it:
  GET /search?postalcode=ZIP            geocoding: [{lat, lon, display_name}] for a known ZIP, else []
  GET /points/LAT,LON                   the nearest place: its forecast URL (on this server) and city, state
  GET /forecast/ZIP                     that place's forecast periods
  GET /alerts/active?point=LAT,LON      the alerts whose area (south, west, north, east) holds the point
Usage: python3 stubs/server.py [PORT]   (standard library only; default port 18090)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "places.json")) as f:
    DATA = json.load(f)
PERIOD_KEYS = ["name", "temperature", "temperatureUnit", "windSpeed", "windDirection",
               "shortForecast", "detailedForecast"]


def point(text):
    lat, lon = (float(v) for v in text.split(","))
    return lat, lon


def nearest(lat, lon):
    return min(DATA["places"], key=lambda p: (p["lat"] - lat) ** 2 + (p["lon"] - lon) ** 2)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        parts = url.path.strip("/").split("/")
        base = "http://%s" % self.headers.get("Host")
        try:
            if parts == ["search"]:
                zip_code = query.get("postalcode", [""])[0]
                body = [{"lat": str(p["lat"]), "lon": str(p["lon"]),
                         "display_name": "%s, %s, %s, United States" % (p["city"], p["state"], p["zip"])}
                        for p in DATA["places"] if p["zip"] == zip_code]
            elif len(parts) == 2 and parts[0] == "points":
                place = nearest(*point(parts[1]))
                body = {"properties": {
                    "forecast": "%s/forecast/%s" % (base, place["zip"]),
                    "forecastHourly": "%s/forecast/%s/hourly" % (base, place["zip"]),
                    "relativeLocation": {"properties": {"city": place["city"], "state": place["state"]}}}}
            elif len(parts) == 2 and parts[0] == "forecast":
                place = next(p for p in DATA["places"] if p["zip"] == parts[1])
                body = {"properties": {"periods": [dict(zip(PERIOD_KEYS, row)) for row in place["periods"]]}}
            elif parts == ["alerts", "active"]:
                lat, lon = point(query["point"][0])
                body = {"features": [
                    {"properties": {k: a[k] for k in ("event", "headline", "description")}}
                    for a in DATA["alerts"]
                    if a["area"][0] <= lat <= a["area"][2] and a["area"][1] <= lon <= a["area"][3]]}
            else:
                return self.answer(404, {"title": "Not Found"})
        except (KeyError, ValueError, StopIteration):
            return self.answer(400, {"title": "Bad Request"})
        self.answer(200, body)

    def log_message(self, *args):
        pass

    def answer(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18090
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
